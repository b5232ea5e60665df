// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its own content (the children given in XML) or the view of another state in their place.
 * State changes are not animated here.
 */
class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The state shown last; null until the first show. */
    var currentState: MultiState? = null
        private set

    private var stateView: View? = null

    inline fun <reified T : MultiState> show(enableAnimator: Boolean = true, noinline notify: (T) -> Unit = {}) {
        show(T::class.java, enableAnimator, OnNotifyListener { notify(it) })
    }

    fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, l: OnNotifyListener<T>? = null) {
        show(clazz.getDeclaredConstructor().newInstance(), enableAnimator, l)
    }

    fun <T : MultiState> show(state: T, enableAnimator: Boolean = true, l: OnNotifyListener<T>? = null) {
        stateView?.let { removeView(it) }
        stateView = null
        val view = state.onCreateView(context, this)
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (view == null) View.VISIBLE else View.GONE
        }
        if (view != null) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            stateView = view
        }
        currentState = state
        l?.onNotify(state)
    }
}
