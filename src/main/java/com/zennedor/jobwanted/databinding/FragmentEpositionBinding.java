/*
 * Binds the fragment_eposition layout: a title container, a MagicIndicator, a list and a
 * SmartRefreshLayout under a LinearLayout root. The inflate overloads inflate that layout and pass
 * the root to bind. bind resolves the four children by id in a fixed sequence and throws a
 * NullPointerException naming the first that is missing. Every binding it returns has all four
 * fields non-null, and getRoot hands back the root to place in a container.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Built only by bind through the private constructor; fields never change after construction.
 */
public final class FragmentEpositionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A FrameLayout looked up by id, separate from the LinearLayout root.
     */
    @NonNull
    public final FrameLayout layoutTitle;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final MyRecyclerView rcList;

    /**
     * The SmartRefreshLayout is found by its own id, so holding it does not depend on where rcList
     * sits in the tree.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentEpositionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout layoutTitle, @NonNull MagicIndicator magicIndicator,
            @NonNull MyRecyclerView rcList, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.magicIndicator = magicIndicator;
        this.rcList = rcList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches because false is passed; attachment is left to addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_eposition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpositionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookup order is layoutTitle, magicIndicator, rcList, refreshLayout. For example, if
            // rcList and refreshLayout are both absent, the message names rcList.
            id = R.id.layoutTitle;
            FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rcList;
            MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            // Reached only when the first three lookups succeeded, so a failure here always
            // reports refreshLayout.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type raises ClassCastException
            // instead of the missing-view error.
            return new FragmentEpositionBinding((LinearLayout) rootView, layoutTitle, magicIndicator,
                    rcList, refreshLayout);
        }
        // getResourceName turns the numeric id left in id into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
