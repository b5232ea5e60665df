/*
 * All four fields are nullable strings, so every reader has to handle missing values.
 */
package com.zennedor.jobwanted.bean

import java.io.Serializable

/**
 * One row of the college list and of the job-info news list. Serializable, because a news item
 * is passed whole as the "data" extra.
 */
class CollegeBean : Serializable {
    var img: String? = null
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
}
