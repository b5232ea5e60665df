/*
 * Binds the activity_add_training_experience layout to typed fields: start, end and submit
 * buttons, name, unit and address inputs, the address and unit text views, a split view and the
 * title bar. inflate builds the tree from the layout resource and forwards it to bind. bind checks
 * ten child IDs in turn and constructs the binding only if all of them resolve. The RelativeLayout
 * root is both getRoot's result and linRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityAddTrainingExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnEndTime;

  @NonNull
  public final QMUIButton btnStartTime;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editUnit;

  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vSplitAddress;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private ActivityAddTrainingExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnEndTime, @NonNull QMUIButton btnStartTime,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editAddress, @NonNull EditText editName,
      @NonNull EditText editUnit, @NonNull RelativeLayout linRoot, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvUnit, @NonNull View vSplitAddress) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnStartTime = btnStartTime;
    this.btnSubmit = btnSubmit;
    this.editAddress = editAddress;
    this.editName = editName;
    this.editUnit = editUnit;
    this.linRoot = linRoot;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvUnit = tvUnit;
    this.vSplitAddress = vSplitAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTrainingExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, the one combination that cannot fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTrainingExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while leaving
    // attachment to the addView step.
    View root = inflater.inflate(R.layout.activity_add_training_experience, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTrainingExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup exit to one shared error path without nesting. id
    // always names the view being sought.
    missingId: {
      // Lookups run in field order, so when several views are absent only the earliest is
      // reported, for example btnEndTime before btnStartTime.
      id = R.id.btnEndTime;
      QMUIButton btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      QMUIButton btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editUnit;
      EditText editUnit = ViewBindings.findChildViewById(rootView, id);
      if (editUnit == null) {
        break missingId;
      }

      // Cast rather than searched, since the child lookup scans below the root. A root of another
      // type throws ClassCastException.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // vSplitAddress may be any View subclass, matching its plain View field type.
      id = R.id.vSplitAddress;
      View vSplitAddress = ViewBindings.findChildViewById(rootView, id);
      if (vSplitAddress == null) {
        break missingId;
      }

      return new ActivityAddTrainingExperienceBinding((RelativeLayout) rootView, btnEndTime,
          btnStartTime, btnSubmit, editAddress, editName, editUnit, linRoot, titleBar, tvAddress,
          tvUnit, vSplitAddress);
    }
    // For example, if editUnit is absent, the lookups stop there, id is R.id.editUnit, and its
    // full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
