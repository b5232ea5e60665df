/*
 * Three nullable counts, browseMe, postLog and notice, which stay null until set.
 */
package com.zennedor.jobwanted.bean

class ReadNumBean {
    var browseMe: Int? = null
    var postLog: Int? = null//投递记录
    var notice: Int? = null//通知
}
