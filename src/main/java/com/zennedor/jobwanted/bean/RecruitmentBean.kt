/*
 * Pairs one CompanyBean with its deliveries. Every ListBean field is a nullable string, so
 * resumeType and type are compared as text.
 */
package com.zennedor.jobwanted.bean

/**
 * Delivery thread of one position: the company and the resumes sent to it.
 */
class RecruitmentBean {
    var userComAppVo: CompanyBean? = null
    var list: List<ListBean>? = null

    /**
     * One delivery. resumeType "0" online resume, "1" attachment; type "1" means the company has
     * viewed it.
     */
    class ListBean {
        var time: String? = null
        var resumeType: String? = null
        var resumeName: String? = null
        var type: String? = null
        var file: String? = null
        var jobWantedId: String? = null
    }
}
