/*
 * Gives typed access to the activity_video layout: a FrameLayout root holding a title bar and a
 * StandardGSYVideoPlayer. inflate builds the view tree and delegates to bind. bind resolves
 * titleBar and then video by id and throws a NullPointerException naming whichever is absent
 * first.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放界面
 */
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final StandardGSYVideoPlayer video;

    private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull BaseTitleBar titleBar,
            @NonNull StandardGSYVideoPlayer video) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.video = video;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is left to the addView call
        // so bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // titleBar is checked before video, so a layout missing both reports titleBar.
            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.video;
            StandardGSYVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            return new ActivityVideoBinding((FrameLayout) rootView, titleBar, video);
        }
        // getResourceName turns the failing numeric id into its package, type and entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
