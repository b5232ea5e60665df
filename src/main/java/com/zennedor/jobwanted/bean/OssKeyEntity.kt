/*
 * Holds the key id, secret and security token as nullable strings.
 */
package com.zennedor.jobwanted.bean

/**
 * Temporary (STS) credentials for object storage.
 */
class OssKeyEntity {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
}
