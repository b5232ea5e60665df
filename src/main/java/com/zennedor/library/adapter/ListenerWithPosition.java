/*
 * Holds a position and an object fixed at creation and passes both, with the clicked view, to the
 * callback on every click.
 */
package com.zennedor.library.adapter;

import android.view.View;

/**
 * Click listener that passes on the row position and an object it was created with
 * (CommonRecyclerHolder passes itself).
 */
public class ListenerWithPosition implements View.OnClickListener {

    private final int position;
    private final Object data;
    private final OnClickWithPositionListener listener;

    public ListenerWithPosition(int position, Object data, OnClickWithPositionListener listener) {
        this.position = position;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // position is the value given at creation; it is not read again when the click happens.
        listener.onClick(v, position, data);
    }

    public interface OnClickWithPositionListener {
        void onClick(View view, int position, Object data);
    }
}
