/*
 * Binds the thirteen child views of the activity_personal_work_experience layout to typed final
 * fields. Either inflate method inflates the layout and passes the root to bind, which may also be
 * called on a root inflated elsewhere. bind looks up each id in a fixed order and gives the views
 * to the private constructor. Nothing is held but these references, and bind throws unless the
 * root is a LinearLayout containing every id.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPersonalWorkExperienceBinding implements ViewBinding {
  /**
   * The same view bind received, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnDel;

  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnSave;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputJbName;

  /**
   * Shares its id name with etInputName in ActivityPersonalUserinfoBinding; each binding searches
   * only its own root, so the two never clash.
   */
  @NonNull
  public final EditText etInputName;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvJbName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after each view has been found, so no field can be null; the constructor
   * checks nothing itself.
   */
  private ActivityPersonalWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnDel, @NonNull LinearLayout btnJob, @NonNull QMUIButton btnSave,
      @NonNull EditText etInputContent, @NonNull EditText etInputJbName,
      @NonNull EditText etInputName, @NonNull BaseTitleBar titleBar, @NonNull TextView tvBegin,
      @NonNull TextView tvContent, @NonNull TextView tvEnd, @NonNull TextView tvJbName,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnJob = btnJob;
    this.btnSave = btnSave;
    this.etInputContent = etInputContent;
    this.etInputJbName = etInputJbName;
    this.etInputName = etInputName;
    this.titleBar = titleBar;
    this.tvBegin = tvBegin;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvJbName = tvJbName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in both cases. When attachToParent is true, the parent must then be
    // non-null; it gets the root through addView, and bind then runs the same way.
    View root = inflater.inflate(R.layout.activity_personal_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalWorkExperienceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnDel;
      // Each lookup returns null for an absent id, which breaks out of the block; a view of the
      // wrong type throws ClassCastException at the assignment instead.
      QMUIButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnJob;
      LinearLayout btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.btnSave;
      QMUIButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.etInputJbName;
      EditText etInputJbName = ViewBindings.findChildViewById(rootView, id);
      if (etInputJbName == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBegin;
      TextView tvBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvJbName;
      TextView tvJbName = ViewBindings.findChildViewById(rootView, id);
      if (tvJbName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached once all thirteen lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPersonalWorkExperienceBinding((LinearLayout) rootView, btnDel, btnJob,
          btnSave, etInputContent, etInputJbName, etInputName, titleBar, tvBegin, tvContent, tvEnd,
          tvJbName, tvName, tvTime);
    }
    // For example, if tvEnd is absent, the first nine views are found and id holds R.id.tvEnd.
    // tvJbName, tvName and tvTime are never searched, so the message names only tvEnd.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a failure points at the id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
