/*
 * Binds the views of the activity_position_reporting layout to typed fields. Each inflate overload
 * inflates that layout and passes the root to bind. bind looks up the six required views in a
 * fixed order and returns an instance only if all are found; otherwise it throws a
 * NullPointerException naming the first id that was missing. The instance keeps just those views
 * and the root given out by getRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPositionReportingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnCommit;

  @NonNull
  public final RelativeLayout btnRegion;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private, so instances exist only after bind has found every view; nothing here checks the
   * arguments again.
   */
  private ActivityPositionReportingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnCommit, @NonNull RelativeLayout btnRegion, @NonNull EditText etContent,
      @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnRegion = btnRegion;
    this.etContent = etContent;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a non-null parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_position_reporting, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionReportingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null lookup jumps past the return to the throw; if both etContent and tvRegion are
    // missing, id is R.id.etContent when the block is left.
    missingId: {
      id = R.id.btnCommit;
      QMUIButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnRegion;
      RelativeLayout btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPositionReportingBinding((LinearLayout) rootView, btnCommit, btnRegion,
          etContent, rcList, titleBar, tvRegion);
    }
    // For example, "com.zennedor.jobwanted:id/btnCommit" when btnCommit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
