/*
 * Turns the activity_news_notice layout into an object with its LinearLayout root, a nested
 * LayoutListviewBinding for the view with id included, and a BaseTitleBar. inflate builds the tree
 * and hands the root to bind, which finds both ids in order and throws a NullPointerException
 * naming the first one missing. Only bind calls the private constructor.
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

public final class ActivityNewsNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityNewsNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListviewBinding included, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.included = included;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_notice, parent, false);
    // parent must be non-null here. It is passed to inflate only for layout params, with false, so
    // the layout root rather than parent is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is kept only through this nested binding; a failure inside
      // LayoutListviewBinding.bind propagates before titleBar is looked up.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewsNoticeBinding((LinearLayout) rootView, binding_included, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
