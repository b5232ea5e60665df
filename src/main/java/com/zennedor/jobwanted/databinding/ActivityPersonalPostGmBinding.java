/*
 * Binds the activity_personal_post_gm layout, whose LinearLayout root holds a BaseTitleBar and an
 * included sub-layout. Unlike a plain widget, the included part is wrapped in its own
 * LayoutListviewBinding, so its children are reached through the included field rather than
 * directly. bind finds the included view, builds that nested binding, and then looks for the title
 * bar. Both inflate paths delegate to bind.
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

public final class ActivityPersonalPostGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Code reaches the included layout's children through this
   * object.
   */
  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalPostGmBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPersonalPostGmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPostGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_post_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPostGmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.included;
      // Fetched as a plain View; LayoutListviewBinding.bind on the next step decides how it is
      // interpreted.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built before titleBar is searched. Anything
      // LayoutListviewBinding.bind throws therefore surfaces ahead of a check for a missing title
      // bar.
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after both lookups have succeeded.
      return new ActivityPersonalPostGmBinding((LinearLayout) rootView, binding_included, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
