/*
 * Binds the layout_listview layout, whose root is a SmartRefreshLayout containing a MyRecyclerView
 * and a MultiStateContainer. The refreshLayout field is the root itself. inflate builds the tree
 * and calls bind. bind looks up list and then multiStateContainer, throws a NullPointerException
 * naming the first one missing, and only then casts the root.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public final class LayoutListviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  /**
   * Same object as rootView, so refreshing through either field acts on one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutListviewBinding(@NonNull SmartRefreshLayout rootView, @NonNull MyRecyclerView list,
      @NonNull MultiStateContainer multiStateContainer,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.multiStateContainer = multiStateContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; with attachToParent true the root is added by addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static LayoutListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // id is updated before each lookup, so a missing list breaks with R.id.list and
    // multiStateContainer is never searched.
    missingId: {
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

      // The root is cast rather than looked up, since findChildViewById does not match the root
      // view. Because this comes after both lookups, a missing child is reported before a wrong
      // root type causes a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView is passed as both the root and refreshLayout.
      return new LayoutListviewBinding((SmartRefreshLayout) rootView, list, multiStateContainer,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
