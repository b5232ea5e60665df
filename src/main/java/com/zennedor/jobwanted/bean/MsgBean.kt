/*
 * One flat holder serves all three kinds of row, so most fields stay null in any given row.
 * unReadNum is the only number, and it may be null too; MsgFragment treats null as 0.
 */
package com.zennedor.jobwanted.bean

/**
 * Message-centre row: a notice (noticeId, title, createTime, content), a "who viewed me" entry
 * (company fields, fkId = company id) or a delivery thread (recruitmentId, unReadNum). readFlag
 * "0" means unread.
 */
class MsgBean {
    var noticeId: String? = null
    var title: String? = null
    var createTime: String? = null
    var content: String? = null
    var readFlag: String? = null
    var logo: String? = null
    var alias: String? = null
    var comName: String? = null
    var industry: String? = null
    var scale: String? = null
    var fkId: String? = null
    var recruitmentId: String? = null
    var unReadNum: Int? = null
}
