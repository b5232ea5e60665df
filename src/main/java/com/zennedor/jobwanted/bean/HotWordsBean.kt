/*
 * Carries one nullable words string from the server reply.
 */
package com.zennedor.jobwanted.bean

class HotWordsBean {
    var words: String? = null
}
