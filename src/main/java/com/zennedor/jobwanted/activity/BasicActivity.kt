/*
 * Empty abstract base passing its ViewBinding type straight to BaseActivity.
 */
package com.zennedor.jobwanted.activity

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseActivity

abstract class BasicActivity<T: ViewBinding?>: BaseActivity<T>()  {
}
