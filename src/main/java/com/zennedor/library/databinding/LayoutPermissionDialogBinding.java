/*
 * Binds the permission dialog layout's views to typed fields. `inflate` builds the view tree from
 * the layout resource, and `bind` looks up the two text views by ID and wraps them together with
 * the root. The root LinearLayout is kept twice, as `rootView` and as `layout_2`, because `bind`
 * casts the same root view for both. If a required child cannot be found, `bind` throws a
 * NullPointerException that names the missing resource.
 */
package com.zennedor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.library.R;

public final class LayoutPermissionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout_2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private LayoutPermissionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layout_2, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so `bind` always receives the layout's own root and not
        // the parent; the view is added afterwards, which means `parent` must be non-null whenever
        // `attachToParent` is true.
        View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
        // The root itself is cast, so a view whose root is not a LinearLayout fails here with
        // ClassCastException.
        LinearLayout layout_2 = (LinearLayout) rootView;

        int id;
        // `id` is set before each lookup, so a break leaves it holding the ID that failed, and
        // that ID is what the exception message names.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutPermissionDialogBinding((LinearLayout) rootView, layout_2, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
