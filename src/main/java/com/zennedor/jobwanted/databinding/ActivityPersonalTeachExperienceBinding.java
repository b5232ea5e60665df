/*
 * Binds the activity_personal_teach_experience layout into a single object holding its fourteen
 * required children. The children are two QMUIButtons, two LinearLayouts named btnEdu and btnJob,
 * two EditTexts, a BaseTitleBar and seven TextViews, all under a LinearLayout root. Both inflate
 * methods end in bind, which checks each child in field order and builds the binding only when
 * none is missing. Otherwise it throws with the name of the first absent view. The private
 * constructor just stores the views it is given, so bind is the only place that enforces the
 * non-null guarantee. getRoot returns the root LinearLayout.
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

public final class ActivityPersonalTeachExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnDel;

  /**
   * btnEdu and btnJob are LinearLayouts despite the btn prefix, so only LinearLayout and View
   * methods apply to them without a cast.
   */
  @NonNull
  public final LinearLayout btnEdu;

  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnSave;

  /**
   * Declared as TextView even though it uses the etInput prefix. Code reading it gets TextView
   * methods, and casting it to EditText would fail unless the layout really places an EditText at
   * this id.
   */
  @NonNull
  public final TextView etInputEduName;

  @NonNull
  public final EditText etInputMajorName;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvEduName;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMajorName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Fifteen parameters, seven of them TextView. bind passes them by position, so the order here
   * and in bind's constructor call must stay in step. A swap between two TextViews compiles but
   * binds the wrong views.
   */
  private ActivityPersonalTeachExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnDel, @NonNull LinearLayout btnEdu, @NonNull LinearLayout btnJob,
      @NonNull QMUIButton btnSave, @NonNull TextView etInputEduName,
      @NonNull EditText etInputMajorName, @NonNull EditText etInputName,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvBegin, @NonNull TextView tvEduName,
      @NonNull TextView tvEnd, @NonNull TextView tvMajorName, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdu = btnEdu;
    this.btnJob = btnJob;
    this.btnSave = btnSave;
    this.etInputEduName = etInputEduName;
    this.etInputMajorName = etInputMajorName;
    this.etInputName = etInputName;
    this.titleBar = titleBar;
    this.tvBegin = tvBegin;
    this.tvEduName = tvEduName;
    this.tvEnd = tvEnd;
    this.tvMajorName = tvMajorName;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTeachExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTeachExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Any attaching happens afterwards
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_teach_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTeachExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fourteen lookups run from btnDel to tvTime in field order, each setting id first. If,
    // for example, tvBegin is missing, the eight views before it are found and the break leaves id
    // at R.id.tvBegin. The exception then names tvBegin, and tvEduName through tvTime are skipped.
    missingId: {
      id = R.id.btnDel;
      QMUIButton btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnEdu;
      LinearLayout btnEdu = ViewBindings.findChildViewById(rootView, id);
      if (btnEdu == null) {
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

      id = R.id.etInputEduName;
      // Looked up as a TextView to match the field, so an EditText at this id also satisfies it,
      // because EditText extends TextView.
      TextView etInputEduName = ViewBindings.findChildViewById(rootView, id);
      if (etInputEduName == null) {
        break missingId;
      }

      id = R.id.etInputMajorName;
      EditText etInputMajorName = ViewBindings.findChildViewById(rootView, id);
      if (etInputMajorName == null) {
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

      id = R.id.tvEduName;
      TextView tvEduName = ViewBindings.findChildViewById(rootView, id);
      if (tvEduName == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvMajorName;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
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

      // Reached only when every lookup returned a view. The argument order here mirrors the
      // constructor's parameter order exactly.
      return new ActivityPersonalTeachExperienceBinding((LinearLayout) rootView, btnDel, btnEdu,
          btnJob, btnSave, etInputEduName, etInputMajorName, etInputName, titleBar, tvBegin,
          tvEduName, tvEnd, tvMajorName, tvName, tvTime);
    }
    // Only runs after a break, so id is the id of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
