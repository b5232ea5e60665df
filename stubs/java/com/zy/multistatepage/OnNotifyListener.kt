// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage

/** Told the state object once it is shown. */
fun interface OnNotifyListener<T : MultiState> {
    fun onNotify(multiState: T)
}
