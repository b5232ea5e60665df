/*
 * Binds six views of the activity_eposition_ketang layout to fields. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each id under that root and builds the
 * object only if all are found; otherwise it throws, naming the missing id. The root must be a
 * LinearLayout, the type used by both the rootView field and getRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEpositionKetangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  /**
   * rcList and rcList2 share the MyRecyclerView type, so only their ids, R.id.rcList and
   * R.id.rcList2, tell them apart in bind.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final MyRecyclerView rcList2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityEpositionKetangBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collLayout,
      @NonNull MyRecyclerView rcList, @NonNull MyRecyclerView rcList2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collLayout = collLayout;
    this.rcList = rcList;
    this.rcList2 = rcList2;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpositionKetangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpositionKetangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so inflate returns the layout root itself. When attachToParent is true, the
    // root is added to parent afterwards, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_eposition_ketang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpositionKetangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup the block is left with id still set to that view's id, so only the first
    // missing view in this order is reported. If both appbar and titleBar are absent, the message
    // names appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rcList2;
      MyRecyclerView rcList2 = ViewBindings.findChildViewById(rootView, id);
      if (rcList2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six views were found, so the constructor gets no nulls. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityEpositionKetangBinding((LinearLayout) rootView, appbar, collLayout, rcList,
          rcList2, refreshLayout, titleBar);
    }
    // The message is built from the resource name of the id left by the break, not from its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
