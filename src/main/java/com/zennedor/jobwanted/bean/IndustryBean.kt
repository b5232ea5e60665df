/*
 * The same type serves both levels, so a reader stops going down where jobList is null.
 */
package com.zennedor.jobwanted.bean

/**
 * Industry with its jobs; a job is an IndustryBean without jobList.
 */
class IndustryBean {
    var id: String? = null
    var name: String? = null
    var jobList: List<IndustryBean>? = null
}
