/*
 * Binds the activity_resume_add layout to typed fields: a submit button, a list and a title bar.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks the three
 * children up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;

/**
 * 简历新增
 */
public final class ActivityResumeAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIButton btnSubmit;

    @NonNull
    public final MyRecyclerView rvList;

    @NonNull
    public final BaseTitleBar titleBar;

    private ActivityResumeAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIButton btnSubmit, @NonNull MyRecyclerView rvList,
            @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.rvList = rvList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that was passed to bind; this root, not any child field, is
        // the view to place in a window or container.
        return rootView;
    }

    @NonNull
    public static ActivityResumeAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResumeAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so attachment happens only through addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_resume_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResumeAddBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run btnSubmit, rvList, titleBar in that order. If rvList and titleBar are
            // both missing, the error names rvList, because the block exits on the first null.
            id = R.id.btnSubmit;
            QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rvList;
            MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException instead of the missing-view error.
            return new ActivityResumeAddBinding((ConstraintLayout) rootView, btnSubmit, rvList,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
