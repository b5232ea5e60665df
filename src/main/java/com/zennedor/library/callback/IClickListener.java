/*
 * Implementers write onClickView instead of onClick; the default onClick checks FastDoubleClick
 * first and forwards the view only when no fast repeat is reported.
 */
package com.zennedor.library.callback;

import android.view.View;

import com.zennedor.library.utils.FastDoubleClick;

/**
 * Click listener that drops a second click coming too fast after the previous one.
 */
public interface IClickListener extends View.OnClickListener {

    @Override
    default void onClick(View v) {
        if (FastDoubleClick.isFastDoubleClick()) {
            return;
        }
        onClickView(v);
    }

    void onClickView(View view);
}
