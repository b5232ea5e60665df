/*
 * Holds one row's binding and context and caches views found by id, so repeated setText or image
 * calls for the same id search the row only once. The setters return the holder so calls can be
 * chained. The position the adapter stores on each bind is what listeners made by
 * setOnClickListener receive.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.imageload.ImageLoadUtils;

/**
 * Row holder of CommonRecyclerAdapter (also used by banners): the row's binding plus look-ups by
 * view id.
 */
public class CommonRecyclerHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ViewBinding binding;
    /**
     * Filled lazily by getView. A row's views stay the same, so the entries stay valid for the
     * holder's life.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private int listPosition;

    public CommonRecyclerHolder(Context context, @NonNull View itemView, ViewBinding binding) {
        super(itemView);
        this.context = context;
        this.binding = binding;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    /**
     * Index of the bound item in the adapter's data list.
     */
    public int getListPosition() {
        return listPosition;
    }

    void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a V that doesn't match the view's class fails where the caller uses the
        // result.
        return (V) view;
    }

    public CommonRecyclerHolder setText(@IdRes int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public CommonRecyclerHolder setImageResource(@IdRes int id, @DrawableRes int resId) {
        ImageView imageView = getView(id);
        imageView.setImageResource(resId);
        return this;
    }

    public CommonRecyclerHolder setImageByUrl(@IdRes int id, String url) {
        // Loading is handed to ImageLoadUtils with the holder's context and the found view.
        ImageLoadUtils.showImageView(context, url, getView(id));
        return this;
    }

    /**
     * One listener for several child views; it is told the clicked view and this row's position.
     */
    public void setOnClickListener(ListenerWithPosition.OnClickWithPositionListener listener, @IdRes int... ids) {
        for (int id : ids) {
            // Each listener captures listPosition as it stands now, so call this from convert,
            // after the adapter has set the position. A recycled row gets new listeners on its
            // next bind.
            getView(id).setOnClickListener(new ListenerWithPosition(listPosition, this, listener));
        }
    }
}
