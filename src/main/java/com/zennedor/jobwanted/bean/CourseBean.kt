/*
 * Both flags are strings, so courseCollect and state are compared as text, for example "0" and not
 * the number 0.
 */
package com.zennedor.jobwanted.bean

/**
 * Course. courseCollect "1" means collected; state "0" means no longer available.
 */
class CourseBean {
    var id: String? = null
    var name: String? = null
    var img: String? = null
    var videoImg: String? = null
    var video: String? = null
    var intro: String? = null
    var content: String? = null
    var courseCollect: String? = null
    var state: String? = null
}
