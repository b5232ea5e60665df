/*
 * Every field is a nullable string except userJobWanted, which nests one wanted-job object.
 */
package com.zennedor.jobwanted.bean

/**
 * JSON body of the profile completion request; fields left null are not sent.
 */
class PerfectInfoBean {
    var headImg: String? = null
    var name: String? = null
    var sex: String? = null
    var birthday: String? = null
    var edu: String? = null
    var jobState: String? = null
    var jobAreaId: String? = null
    var exp: String? = null
    var userJobWanted: UserJobWanted? = null
    var resumeTagIds: String? = null
}
