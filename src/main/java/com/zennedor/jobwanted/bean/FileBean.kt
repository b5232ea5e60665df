/*
 * Holds one attachment resume's id, display name and address.
 */
package com.zennedor.jobwanted.bean

/**
 * Attachment resume; file is its URL.
 */
class FileBean {
    var id: String? = null
    var name: String? = null
    var file: String? = null
}
