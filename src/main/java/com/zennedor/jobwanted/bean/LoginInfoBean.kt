/*
 * Groups the token, the profile flag and the user data that one login returns.
 */
package com.zennedor.jobwanted.bean

/**
 * Login reply. perfectInfo "0" means the profile must be completed first.
 */
class LoginInfoBean {
    var token: String? = null
    var perfectInfo: String? = null
    var userInfo: UserInfoBean? = null
}
