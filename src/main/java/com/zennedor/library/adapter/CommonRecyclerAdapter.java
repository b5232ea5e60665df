/*
 * Subclasses give the row layout and fill each row in convert. The adapter inflates the row, binds
 * VB from the subclass's type argument, and hands convert the holder, the binding and the item.
 * Every change method ends with notifyDataSetChanged, so all rows are rebound instead of animated.
 * convert runs again each time a row is reused for another position.
 */
package com.zennedor.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennedor.library.utils.ViewBindingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, one layout per row; VB is that layout's ViewBinding,
 * bound from the type argument and handed to {@link #convert}.
 */
public abstract class CommonRecyclerAdapter<T, VB extends ViewBinding> extends RecyclerView.Adapter<CommonRecyclerHolder> {

    /**
     * Passed to each holder for image loading; when null, the parent's context is used instead.
     */
    protected Context mContext;
    private List<T> data;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, @LayoutRes int layoutId) {
        this(context, null, layoutId);
    }

    /**
     * The list is kept as it is (not copied): changes the caller makes to it show after a notify.
     */
    public CommonRecyclerAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.mContext = context;
        // Null becomes an empty list, so later add, remove and clear calls always have a list to
        // work on.
        this.data = data != null ? data : new ArrayList<>();
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Shows the given list (kept as it is); null keeps the current rows.
     */
    public void setData(List<T> list) {
        if (list != null) {
            data = list;
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            // Appends to the current list, so a list supplied by the caller must allow adding, and
            // the caller's own reference sees the new items.
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be within 0..size-1, or the list throws.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public CommonRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = mContext != null ? mContext : parent.getContext();
        // attachToRoot false: RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // getClass() is the concrete subclass, whose type argument names VB.
        VB binding = ViewBindingUtils.bind(getClass(), itemView);
        return new CommonRecyclerHolder(context, itemView, binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommonRecyclerHolder holder, int position) {
        // Stored before convert, so click listeners set up in convert get this row's position.
        holder.setListPosition(position);
        // The unchecked cast holds because onCreateViewHolder made the holder with a VB binding.
        convert(holder, (VB) holder.getBinding(), data.get(position));
    }

    public abstract void convert(CommonRecyclerHolder holder, VB binding, T item);
}
