// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/** A centred "load failed" text with a retry button in place of the content. */
class ErrorState : MultiState() {

    private var retryListener: OnRetryClickListener? = null

    fun retry(l: OnRetryClickListener) {
        retryListener = l
    }

    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                text = "加载失败"
                setTextColor(Color.GRAY)
                textSize = 14f
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = "重试"
                setOnClickListener { retryListener?.retry() }
            })
        }

    fun interface OnRetryClickListener {
        fun retry()
    }
}
