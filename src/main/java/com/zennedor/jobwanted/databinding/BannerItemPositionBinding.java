/*
 * Maps the banner_item_position layout onto typed fields: a rounded image, three text views and
 * the root LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks each child by id in a fixed order and throws a NullPointerException naming the first
 * absent one. The root is also exposed as the public field layout, which bind fills by casting
 * rather than by lookup.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class BannerItemPositionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView2 ivIcon;

    /**
     * Holds the same object that getRoot returns; bind casts the root into both this field and
     * rootView.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvCorporation;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final TextView tvTags;

    private BannerItemPositionBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView2 ivIcon, @NonNull LinearLayout layout,
            @NonNull TextView tvCorporation, @NonNull TextView tvPosition,
            @NonNull TextView tvTags) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.layout = layout;
        this.tvCorporation = tvCorporation;
        this.tvPosition = tvPosition;
        this.tvTags = tvTags;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemPositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.banner_item_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemPositionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // ivIcon is checked first, so a layout lacking it reports ivIcon even when the text
            // views are also missing.
            id = R.id.ivIcon;
            QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Placed after the ivIcon check, so a non-LinearLayout root with no ivIcon reports the
            // missing id, while one that has ivIcon raises ClassCastException here.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tvCorporation;
            TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporation == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            // If tvCorporation and tvPosition exist but tvTags does not, id ends as R.id.tvTags
            // and the message names it.
            id = R.id.tvTags;
            TextView tvTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }

            return new BannerItemPositionBinding((LinearLayout) rootView, ivIcon, layout,
                    tvCorporation, tvPosition, tvTags);
        }
        // getResourceName expands the failing id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
