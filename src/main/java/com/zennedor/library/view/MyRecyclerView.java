/*
 * Gives RecyclerView a vertical list layout by default.
 */
package com.zennedor.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its rows out as a vertical list unless another layout manager is given
 * (in XML with app:layoutManager, or in code).
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The super constructor already applies app:layoutManager from attrs, so this check runs
        // after it and only fills the gap; a later setLayoutManager call replaces the default.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
