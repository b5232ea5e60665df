/*
 * Serializable so a row can travel in an intent extra; isParent may also be null.
 */
package com.zennedor.jobwanted.bean

import java.io.Serializable

/**
 * Row of the city picker: a city header (isParent true) or one of its districts. Passed as the
 * "data" extra.
 */
class RegionListBean : Serializable {
    var id: String? = null
    var name: String? = null
    var isParent: Boolean? = null
}
