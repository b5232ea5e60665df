/*
 * Holds a code and an isExist value, both nullable strings.
 */
package com.zennedor.jobwanted.bean

data class MsgcodeBean(val code: String?, var isExist: String?) {

}
