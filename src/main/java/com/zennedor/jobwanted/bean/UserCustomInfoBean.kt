/*
 * One flat type stands for all five kinds of entry, so each entry sets only the fields of its own
 * kind and the rest stay null. Serializable, so an entry can be passed whole between screens.
 */
package com.zennedor.jobwanted.bean

import java.io.Serializable

/**
 * Entry of the resume's extra sections: certificate (name, gainTime), training (place, unit,
 * starttime, endtime), project (description, starttime, endtime), disability proof and retired
 * soldier proof (certificate image, retireTime, circumstance, relativesContact).
 */
class UserCustomInfoBean : Serializable {
    var id: String? = null
    var name: String? = null
    var gainTime: String? = null
    var retireTime: String? = null
    var circumstance: String? = null
    var relativesContact: String? = null
    var certificate: String? = null
    var description: String? = null
    var unit: String? = null
    var place: String? = null
    var starttime: String? = null
    var endtime: String? = null
}
