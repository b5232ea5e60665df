/*
 * Wraps the activity_web layout, whose LinearLayout root contains a title bar, an inner
 * LinearLayout and a WebView. The inflate overloads create the tree and forward it to bind. bind
 * looks up layoutWeb, titleBar and webView in turn and throws a NullPointerException naming the
 * first one missing. Otherwise it returns a binding whose fields are all set.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;

/**
 * Instances come only from bind, through the private constructor, so each public field is non-null
 * for the binding's lifetime.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id among the root's descendants, so it is a different LinearLayout from the root
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout layoutWeb;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final WebView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWeb,
            @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.layoutWeb = layoutWeb;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the inflater result is attached, and only when asked; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Order of lookups decides the reported id: a layout lacking both layoutWeb and
            // webView reports layoutWeb.
            id = R.id.layoutWeb;
            LinearLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeb == null) {
                break missingId;
            }

            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type raises ClassCastException
            // rather than the missing-view error.
            return new ActivityWebBinding((LinearLayout) rootView, layoutWeb, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
