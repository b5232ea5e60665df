// Stand-in for the MultiStatePage library (not served here): only the members this app calls.
package com.zy.multistatepage

import android.content.Context
import android.view.View

/** One state a [MultiStateContainer] can show. */
abstract class MultiState {

    /**
     * The view shown for this state, or null to show the container's own content (its XML children).
     */
    abstract fun onCreateView(context: Context, container: MultiStateContainer): View?
}
