/*
 * Holds typed references to the views of the activity_job_screen layout: a ConstraintLayout root
 * with two QMUIButton fields, a LinearLayout, four TagFlowLayout fields, a BaseTitleBar and four
 * TextView fields. Both inflate overloads turn the layout resource into a view tree and pass it to
 * bind. bind resolves every child by id and builds the instance through the private constructor.
 * Once built, every field refers to a view found under the root, so callers can use them without
 * null checks, and a missing view stops construction with an exception instead.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityJobScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btnReset;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TagFlowLayout tagCompany;

  @NonNull
  public final TagFlowLayout tagEducation;

  @NonNull
  public final TagFlowLayout tagExperience;

  @NonNull
  public final TagFlowLayout tagType;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; each field is
   * assigned once and never changes.
   */
  private ActivityJobScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btnReset, @NonNull QMUIButton btnSubmit, @NonNull LinearLayout linBottom,
      @NonNull TagFlowLayout tagCompany, @NonNull TagFlowLayout tagEducation,
      @NonNull TagFlowLayout tagExperience, @NonNull TagFlowLayout tagType,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.linBottom = linBottom;
    this.tagCompany = tagCompany;
    this.tagEducation = tagEducation;
    this.tagExperience = tagExperience;
    this.tagType = tagType;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  /**
   * Returns the top view of the inflated tree, the one a caller places on screen or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityJobScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the layout params on the XML root can be resolved against it, but always
    // with attach false. Attaching is done by hand below, so the view handed to bind is the
    // inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_job_screen, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobScreenBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it; lookups
    // run in field order and stop at the first missing view. For example, if btnSubmit is absent,
    // id holds R.id.btnSubmit when the block is left, and tagCompany onward are never searched.
    missingId: {
      id = R.id.btnReset;
      QMUIButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tagCompany;
      TagFlowLayout tagCompany = ViewBindings.findChildViewById(rootView, id);
      if (tagCompany == null) {
        break missingId;
      }

      id = R.id.tagEducation;
      TagFlowLayout tagEducation = ViewBindings.findChildViewById(rootView, id);
      if (tagEducation == null) {
        break missingId;
      }

      id = R.id.tagExperience;
      TagFlowLayout tagExperience = ViewBindings.findChildViewById(rootView, id);
      if (tagExperience == null) {
        break missingId;
      }

      id = R.id.tagType;
      TagFlowLayout tagType = ViewBindings.findChildViewById(rootView, id);
      if (tagType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityJobScreenBinding((ConstraintLayout) rootView, btnReset, btnSubmit,
          linBottom, tagCompany, tagEducation, tagExperience, tagType, titleBar, tv1, tv2, tv3,
          tv4);
    }
    // Turns the numeric id captured at the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
