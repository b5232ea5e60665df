/*
 * Generic base for this app's fragments that adds nothing to BaseFrament.
 */
package com.zennedor.jobwanted.fragment

import androidx.viewbinding.ViewBinding

import com.zennedor.library.BaseFrament

abstract class BasicFragment<T:ViewBinding?> : BaseFrament<T>() {

}
