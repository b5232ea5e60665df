// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A page title that switches between its normal and selected colour (see SimplePagerTitleView). */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    /**
     * Colour switches at once via SimplePagerTitleView; the library's class leaves onSelected and
     * onDeselected empty and blends colours in onEnter and onLeave.
     */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
