/*
 * Nullable holder for one ad. content is read as an id or as an address, depending on type.
 */
package com.zennedor.jobwanted.bean

/**
 * Splash ad. type "1" opens the position and "2" the company whose id is in content; "3" opens
 * nothing; any other type opens content as a URL.
 */
class AdverBean {
    var img: String? = null
    var type: String? = null
    var content: String? = null
}
