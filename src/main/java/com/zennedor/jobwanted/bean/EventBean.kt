package com.zennedor.jobwanted.bean

/**
 * EventBus message: action names the signal, data carries an optional payload.
 */
class EventBean @JvmOverloads constructor(val action: String?, val data: Any? = null)
