/*
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a reply missing
 * code reads as 0 and is never SUCCESS.
 */
package com.zennedor.library.http

/**
 * Envelope of every API reply: `{"code": Int, "msg": String?, "data": T?}`; [code] [SUCCESS] (200)
 * means success, any other code is an error described by [msg].
 *
 * T is covariant (`out`), so an `HttpResult<List<X>>` also serves where `HttpResult<List<X?>?>` is
 * expected.
 */
class HttpResult<out T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    companion object {
        const val SUCCESS = 200
    }
}
