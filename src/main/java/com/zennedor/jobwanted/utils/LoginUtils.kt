/*
 * Reads the token through SharedPreferencesUtils. A missing value, a value that is not a string
 * and an empty string all count as logged out.
 */
package com.zennedor.jobwanted.utils

import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * Login state: the user counts as logged in while a token is stored.
 */
object LoginUtils {

    /**
     * True when no token is stored.
     */
    fun isUnLogin(): Boolean {
        return (SharedPreferencesUtils.getParam("token", "") as? String).isNullOrEmpty()
    }
}
