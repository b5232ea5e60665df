// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Gives a CommonNavigator its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title view (a View) for page index. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view (a View) drawn over the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
