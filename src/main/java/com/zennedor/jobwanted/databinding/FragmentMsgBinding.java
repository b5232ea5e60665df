/*
 * Gives typed access to the fragment_msg layout. It covers an app bar with a collapsing toolbar,
 * three clickable LinearLayouts each paired with an ImageView, a list inside a SmartRefreshLayout,
 * a MultiStateContainer and a title bar, all under a LinearLayout root. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up twelve children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. Since the constructor is
 * private and called only after every lookup succeeds, a binding never has a null view field.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

/**
 * 消息
 */
public final class FragmentMsgBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * btnDeliver, btnLookMe and btnPlatform are LinearLayouts looked up by id, not Button widgets;
     * any view type can take a click listener.
     */
    @NonNull
    public final LinearLayout btnDeliver;

    @NonNull
    public final LinearLayout btnLookMe;

    @NonNull
    public final LinearLayout btnPlatform;

    @NonNull
    public final CollapsingToolbarLayout collLayout;

    @NonNull
    public final ImageView ivDeliver;

    @NonNull
    public final ImageView ivLookMe;

    @NonNull
    public final ImageView ivPlatform;

    @NonNull
    public final MyRecyclerView list;

    /**
     * A MultiStateContainer from its library, found by id like the other children.
     */
    @NonNull
    public final MultiStateContainer multiStateContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Arguments follow the same order as the lookups in bind; swapping two of the same type, such
     * as the three ImageViews, would compile but wire the wrong views.
     */
    private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout btnDeliver, @NonNull LinearLayout btnLookMe,
            @NonNull LinearLayout btnPlatform, @NonNull CollapsingToolbarLayout collLayout,
            @NonNull ImageView ivDeliver, @NonNull ImageView ivLookMe, @NonNull ImageView ivPlatform,
            @NonNull MyRecyclerView list, @NonNull MultiStateContainer multiStateContainer,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnDeliver = btnDeliver;
        this.btnLookMe = btnLookMe;
        this.btnPlatform = btnPlatform;
        this.collLayout = collLayout;
        this.ivDeliver = ivDeliver;
        this.ivLookMe = ivLookMe;
        this.ivPlatform = ivPlatform;
        this.list = list;
        this.multiStateContainer = multiStateContainer;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because it is used directly in
        // addView.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups proceed appbar, btnDeliver, btnLookMe, btnPlatform, collLayout, ivDeliver,
        // ivLookMe, ivPlatform, list, multiStateContainer, refreshLayout, titleBar. Only the first
        // missing id in this order is ever reported.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btnDeliver;
            LinearLayout btnDeliver = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliver == null) {
                break missingId;
            }

            id = R.id.btnLookMe;
            LinearLayout btnLookMe = ViewBindings.findChildViewById(rootView, id);
            if (btnLookMe == null) {
                break missingId;
            }

            id = R.id.btnPlatform;
            LinearLayout btnPlatform = ViewBindings.findChildViewById(rootView, id);
            if (btnPlatform == null) {
                break missingId;
            }

            id = R.id.collLayout;
            CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
            if (collLayout == null) {
                break missingId;
            }

            id = R.id.ivDeliver;
            ImageView ivDeliver = ViewBindings.findChildViewById(rootView, id);
            if (ivDeliver == null) {
                break missingId;
            }

            id = R.id.ivLookMe;
            ImageView ivLookMe = ViewBindings.findChildViewById(rootView, id);
            if (ivLookMe == null) {
                break missingId;
            }

            id = R.id.ivPlatform;
            ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
            if (ivPlatform == null) {
                break missingId;
            }

            // Reached only after the eight earlier views were found. If list and titleBar are both
            // missing, the error names list.
            id = R.id.list;
            MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.multiStateContainer;
            MultiStateContainer multiStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (multiStateContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // titleBar is checked last, so its absence is reported only when all eleven earlier
            // views exist.
            id = R.id.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a different root type raises ClassCastException
            // rather than the missing-view error.
            return new FragmentMsgBinding((LinearLayout) rootView, appbar, btnDeliver, btnLookMe,
                    btnPlatform, collLayout, ivDeliver, ivLookMe, ivPlatform, list,
                    multiStateContainer, refreshLayout, titleBar);
        }
        // id holds the lookup that broke out of the block, and getResourceName expands it into the
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
