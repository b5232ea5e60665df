/*
 * A page of results with total, isLastPage and list; PAGE_SIZE is shared and mutable.
 */
package com.zennedor.jobwanted.bean

class PageBean<T> {
    companion object {
        var PAGE_SIZE = 20
    }

    var total: Int = 0
    var isLastPage: Boolean = false
    var list: List<T>? = null

}
