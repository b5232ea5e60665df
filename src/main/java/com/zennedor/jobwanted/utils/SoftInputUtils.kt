/*
 * Closes the soft keyboard through the system input method service, using the window token of a
 * view that sits in the window showing the keyboard.
 */
package com.zennedor.jobwanted.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object SoftInputUtils {

    /**
     * Hides the soft keyboard opened for the given view.
     */
    fun hideSoftInput(activity: Activity, view: View) {
        // If the service is not available, the cast gives null and nothing is hidden.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
