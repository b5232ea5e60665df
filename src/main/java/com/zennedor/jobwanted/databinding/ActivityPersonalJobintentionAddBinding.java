/*
 * Turns the activity_personal_jobintention_add layout into an object holding its LinearLayout root
 * and eight views: a QMUIButton, two TextViews, a RadioGroup, three RadioButtons and the title
 * bar. inflate builds the tree and passes its root to bind, which looks the eight ids up in order
 * and throws at the first absent one. Only bind calls the private constructor, after all checks
 * pass, so each view field is non-null.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPersonalJobintentionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnAdd;

  /**
   * btnPrice is typed TextView, so callers get only TextView methods on it; the same holds for
   * btnSelectJob.
   */
  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final TextView btnSelectJob;

  @NonNull
  public final RadioGroup gpType;

  /**
   * rbJz, rbQz and rbSx are found from the root on their own rather than through gpType, so
   * callers can read each one directly.
   */
  @NonNull
  public final RadioButton rbJz;

  @NonNull
  public final RadioButton rbQz;

  @NonNull
  public final RadioButton rbSx;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalJobintentionAddBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnAdd, @NonNull TextView btnPrice, @NonNull TextView btnSelectJob,
      @NonNull RadioGroup gpType, @NonNull RadioButton rbJz, @NonNull RadioButton rbQz,
      @NonNull RadioButton rbSx, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnPrice = btnPrice;
    this.btnSelectJob = btnSelectJob;
    this.gpType = gpType;
    this.rbJz = rbJz;
    this.rbQz = rbQz;
    this.rbSx = rbSx;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalJobintentionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalJobintentionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value while parent supplies layout params. The
    // root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_jobintention_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalJobintentionAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      QMUIButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnPrice;
      TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btnSelectJob;
      TextView btnSelectJob = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectJob == null) {
        break missingId;
      }

      // If gpType is missing, the three radio buttons are never looked up and the exception names
      // gpType.
      id = R.id.gpType;
      RadioGroup gpType = ViewBindings.findChildViewById(rootView, id);
      if (gpType == null) {
        break missingId;
      }

      id = R.id.rbJz;
      RadioButton rbJz = ViewBindings.findChildViewById(rootView, id);
      if (rbJz == null) {
        break missingId;
      }

      id = R.id.rbQz;
      RadioButton rbQz = ViewBindings.findChildViewById(rootView, id);
      if (rbQz == null) {
        break missingId;
      }

      id = R.id.rbSx;
      RadioButton rbSx = ViewBindings.findChildViewById(rootView, id);
      if (rbSx == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException
      // after all eight lookups pass.
      return new ActivityPersonalJobintentionAddBinding((LinearLayout) rootView, btnAdd, btnPrice,
          btnSelectJob, gpType, rbJz, rbQz, rbSx, titleBar);
    }
    // Example: a layout without rbSx leaves id as R.id.rbSx, and getResourceName turns it into the
    // package:id/rbSx form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
