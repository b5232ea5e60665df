/*
 * Gives typed access to the dialog_layout_download views: a close image, a NumberProgressBar and a
 * title text view inside a LinearLayout. inflate creates the tree and forwards the root to bind.
 * bind finds the three children in order, stopping with a NullPointerException that names the
 * first missing id. Only bind reaches the private constructor, so all fields of a returned binding
 * are set.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.update.update_app.view.NumberProgressBar;

/**
 * 更新进度弹窗
 */
public final class DialogLayoutDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView, found by id among the root's descendants.
     */
    @NonNull
    public final ImageView btnClose;

    /**
     * Found by id like the other children; bind rejects a layout without it.
     */
    @NonNull
    public final NumberProgressBar progressView;

    @NonNull
    public final TextView tvTitle;

    private DialogLayoutDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull NumberProgressBar progressView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.progressView = progressView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; a null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.dialog_layout_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutDownloadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run btnClose, progressView, tvTitle; a layout missing both progressView and
            // tvTitle reports progressView.
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.progressView;
            NumberProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type raises ClassCastException
            // rather than the missing-view error.
            return new DialogLayoutDownloadBinding((LinearLayout) rootView, btnClose, progressView,
                    tvTitle);
        }
        // id names whichever lookup broke out of the block, converted to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
