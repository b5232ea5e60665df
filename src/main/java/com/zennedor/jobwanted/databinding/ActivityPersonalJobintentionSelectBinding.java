/*
 * Binds the activity_personal_jobintention_select layout, a LinearLayout root with two
 * MyRecyclerViews (rcListLeft and rcListRight) and a BaseTitleBar, into a single object. The
 * inflate overloads create the view tree and then delegate to bind. bind can also be called
 * directly on a root inflated elsewhere, and it refuses to build a binding unless all three
 * children exist. getRoot returns the same LinearLayout that bind received, so callers can use it
 * as the content view.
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

/**
 * Holds final references to the root and its three children. Both lists share the MyRecyclerView
 * type, so the field names are the only thing that tells them apart.
 */
public final class ActivityPersonalJobintentionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView rcListLeft;

  @NonNull
  public final MyRecyclerView rcListRight;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalJobintentionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView rcListLeft, @NonNull MyRecyclerView rcListRight,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.rcListLeft = rcListLeft;
    this.rcListRight = rcListRight;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalJobintentionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent for layout params and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalJobintentionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time. A true attachToParent is honoured afterwards
    // through addView, so in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_personal_jobintention_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalJobintentionSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go left list, right list, then title bar. If, for example, rcListLeft is found but
    // rcListRight is not, id equals R.id.rcListRight when the block breaks, and titleBar is never
    // searched.
    missingId: {
      id = R.id.rcListLeft;
      MyRecyclerView rcListLeft = ViewBindings.findChildViewById(rootView, id);
      if (rcListLeft == null) {
        break missingId;
      }

      id = R.id.rcListRight;
      MyRecyclerView rcListRight = ViewBindings.findChildViewById(rootView, id);
      if (rcListRight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rcListLeft and rcListRight have the same type, so swapping their argument order would
      // still compile but would bind the wrong lists.
      return new ActivityPersonalJobintentionSelectBinding((LinearLayout) rootView, rcListLeft,
          rcListRight, titleBar);
    }
    // Reached only through a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
