/*
 * Holds one position with its company and contact details as nullable strings. Values that are
 * numbers, such as salaryMin, salaryMax, distance, lat and lng, must be parsed by the reader.
 */
package com.zennedor.jobwanted.bean

/**
 * Position (recruitment). salaryType "0" means negotiable, "1" a salaryMin-salaryMax range,
 * otherwise salaryOther; exp and edu are codes; distance is in metres.
 */
class PositionBean {
    var id: String? = null
    var name: String? = null
    /**
     * Example: salaryType "1" with salaryMin "5" and salaryMax "8" reads as the range 5-8. With
     * salaryType "0" all the other salary fields are ignored.
     */
    var salaryType: String? = null
    var salaryMin: String? = null
    var salaryMax: String? = null
    var salaryOther: String? = null
    var exp: String? = null
    var edu: String? = null
    var jobName: String? = null
    var comId: String? = null
    var alias: String? = null
    var comName: String? = null
    var scale: String? = null
    var logo: String? = null
    var industryName: String? = null
    var contactName: String? = null
    var contactWechat: String? = null
    var contactPhone: String? = null
    var onlineState: String? = null
    var distance: String? = null
    var highlights: String? = null
    var duty: String? = null
    var qualification: String? = null
    var lat: String? = null
    var lng: String? = null
    var address: String? = null
}
