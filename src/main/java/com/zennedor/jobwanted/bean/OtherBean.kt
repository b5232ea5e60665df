package com.zennedor.jobwanted.bean

/**
 * One section of the resume's extra information: its name, hint and entries.
 */
class OtherBean(val name: String, val content: String, var list: MutableList<UserCustomInfoBean>?)
