/*
 * Holds one company record as nullable strings, numbers included. lat and lng are text too, so
 * they must be parsed before they can be used as coordinates.
 */
package com.zennedor.jobwanted.bean

/**
 * Company as the server sends it. Read only, so the fields are vals (Gson fills them); callers
 * null-check a field and then use it directly. In black-list rows id is the block record's id and
 * comId the company's.
 */
class CompanyBean {
    val id: String? = null
    /**
     * Open a company from a black-list row with comId, not id.
     */
    val comId: String? = null
    val logo: String? = null
    val alias: String? = null
    val name: String? = null
    val industry: String? = null
    val registerTime: String? = null
    val scale: String? = null
    val onlineState: String? = null
    val recruitmentNames: String? = null
    val benefits: String? = null
    val intro: String? = null
    val imgEnv: String? = null
    val videoImg: String? = null
    val video: String? = null
    val lat: String? = null
    val lng: String? = null
    val address: String? = null
    val legal: String? = null
    val capital: String? = null
    val ban: String? = null
}
