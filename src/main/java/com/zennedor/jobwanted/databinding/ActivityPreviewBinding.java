/*
 * Holds typed references to the views of the activity_preview layout. The inflate overloads
 * inflate that layout and pass the root to bind; callers with an already inflated root can call
 * bind directly. bind resolves each child by its resource id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. An instance therefore exists only with
 * every view field non-null. The root RelativeLayout is kept twice, privately for getRoot and
 * publicly as rootView.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.ViewPagerCompat;

/**
 * 预览界面
 */
public final class ActivityPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageButton btnDownload;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ViewPagerCompat viewPager;

    private ActivityPreviewBinding(@NonNull RelativeLayout rootView_, @NonNull ImageButton btnDownload,
            @NonNull RelativeLayout rootView, @NonNull BaseTitleBar titleBar,
            @NonNull ViewPagerCompat viewPager) {
        this.rootView_ = rootView_;
        this.btnDownload = btnDownload;
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root gets layout parameters suited to
        // it. Attaching is done separately below, so attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btnDownload;
            ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            // The root is cast here rather than looked up by id, since it is itself the rootView
            // view. A root that is not a RelativeLayout raises ClassCastException, not the
            // missing-view error.
            RelativeLayout rootView0 = (RelativeLayout) rootView;
            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityPreviewBinding((RelativeLayout) rootView, btnDownload, rootView0,
                    titleBar, viewPager);
        }
        // id still holds the lookup that failed. For example, a layout that has btnDownload but no
        // titleBar reports the resource name of R.id.titleBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
