/*
 * Defines string constants that each name one action: login success, or a refresh of the home
 * page, the home page's resume count, the message center, browsing records, search history or the
 * resume dot.
 */
package com.zennedor.jobwanted.utils

object CMD {

    /**
     * 登录成功
     */
    const val ACTION_LOGIN = "action_login"

    /**
     * 刷新首页
     */
    const val ACTION_HOME = "action_home"
    /**
     * 刷新首页简历数量
     */
    const val ACTION_HOME_MSG = "action_home_msg"

    /**
     * 刷新消息中心
     */
    const val ACTION_MSG = "action_msg"

    /**
     * 刷新浏览记录
     */
    const val ACTION_RECORD = "action_record"
    /**
     * 刷新搜索历史
     */
    const val ACTION_SEARCH = "action_search"

    /**
     * 刷新简历圆点
     */
    const val ACTION_USER_ONLINE_JL = "action_user_online_jl"

}
