/*
 * A city entry that can hold its own nested subList of AllCityBean entries.
 */
package com.zennedor.jobwanted.bean

class AllCityBean{
    var id:String? = null
    var name:String? = null
    var upId:String? = null
    var upName:String? = null
    var subList:List<AllCityBean>? = null
}
