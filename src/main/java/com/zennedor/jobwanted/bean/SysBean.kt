/*
 * Two nullable strings. WebActivity shows codeValue, or 暂无数据 when it is null.
 */
package com.zennedor.jobwanted.bean

/**
 * Dictionary entry: codeValue holds HTML, img comma-separated image URLs.
 */
class SysBean {
    var codeValue: String? = null
    var img: String? = null
}
