/*
 * Turns the activity_news_lookme layout into an object holding its LinearLayout root, a nested
 * LayoutListviewBinding for the view with id included, and the title bar. inflate creates the
 * tree, and bind resolves the two ids in order, throwing with the resource name of the first one
 * absent. The private constructor is called only from bind.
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

public final class ActivityNewsLookmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityNewsLookmeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNewsLookmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLookmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. When attachToParent is true the
    // root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_news_lookme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsLookmeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is bound before titleBar is looked up, so any exception from
      // LayoutListviewBinding.bind propagates before titleBar is checked.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityNewsLookmeBinding((LinearLayout) rootView, binding_included, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
