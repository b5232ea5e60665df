// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage.state

import android.content.Context
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/** Shows the container's own content. */
class SuccessState : MultiState() {

    override fun onCreateView(context: Context, container: MultiStateContainer): View? = null
}
