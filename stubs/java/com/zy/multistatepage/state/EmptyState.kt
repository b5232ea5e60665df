// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/** A centred "no data" text in place of the content. */
class EmptyState : MultiState() {

    /**
     * The text is fixed here; the library's empty state also shows an icon.
     */
    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        TextView(context).apply {
            text = "暂无数据"
            setTextColor(Color.GRAY)
            textSize = 14f
            gravity = Gravity.CENTER
        }
}
