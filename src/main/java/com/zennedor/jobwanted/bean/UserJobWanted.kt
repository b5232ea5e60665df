/*
 * A job-wanted record with job, industry, type, area and salary fields, all nullable strings that
 * default to null.
 */
package com.zennedor.jobwanted.bean

import java.io.Serializable

/**
 * It implements Serializable, so instances can be written with Java serialization, for example as
 * Intent extras.
 */
class UserJobWanted : Serializable{
    var id: String? = null
    var userId: String? = null
    var jobId: String? = null
    var jobName: String? = null
    var industryId: String? = null
    var industryName: String? = null
    var type: String? = null
    var areaFullName: String? = null
    var salaryType: String? = null
    var salaryMin: String? = null
    var salaryMax: String? = null
    var salaryOther: String? = null
}
