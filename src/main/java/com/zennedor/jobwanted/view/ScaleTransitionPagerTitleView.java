/*
 * Adds a scale step to the library's colour-changing title. Each title starts at 0.8 scale and
 * jumps between 1.0 and 0.8 on the selection callbacks, with no animation between. The superclass
 * handles the colour on the same calls, so super runs first.
 */
package com.zennedor.jobwanted.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Page title that is drawn at full size while its page is selected and smaller otherwise, on top
 * of the colour change.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Scale for unselected titles. It is also the starting scale, so a title looks unselected
     * until it is first selected.
     */
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
