/*
 * Holds typed references to the views of layout_item_selected_img. inflate always inflates without
 * attaching, adds the root to the parent afterwards only when asked, and hands the tree to bind,
 * so bind sees the same tree whichever way it was built. bind looks up each required child by id
 * and builds the binding, or throws naming the first id it could not find.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.R;

/**
 * Binding for R.layout.layout_item_selected_img, a FrameLayout root with the id layout holding
 * the image ivImg and the delete button btnDel.
 */
public final class LayoutItemSelectedImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnDel;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final FrameLayout layout;

    private LayoutItemSelectedImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDel,
            @NonNull ImageView ivImg, @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.ivImg = ivImg;
        this.layout = layout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSelectedImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_selected_img, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSelectedImgBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still set to the view it
        // sought, so the single throw below reports that one; e.g. with btnDel present but ivImg
        // absent, the message names ivImg.
        missingId: {
            id = R.id.btnDel;
            ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // layout is the root view itself, so it is cast rather than looked up.
            FrameLayout layout = (FrameLayout) rootView;

            // The root is passed twice, as rootView for getRoot and as the layout field.
            return new LayoutItemSelectedImgBinding((FrameLayout) rootView, btnDel, ivImg, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
