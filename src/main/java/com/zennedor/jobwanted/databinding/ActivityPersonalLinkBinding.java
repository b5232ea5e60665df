/*
 * Binds the activity_personal_link layout into typed fields for its seven children, all below a
 * LinearLayout root. There are three EditText inputs, a QMUIButton, a LinearLayout stored as
 * btnJob, a TextView and a BaseTitleBar. The two inflate methods build the tree and hand it to
 * bind, which searches for every child and either returns a fully filled binding or throws. A
 * binding is never returned with some fields left null. All fields are final, so reading them
 * after bind needs no further null checks.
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

public final class ActivityPersonalLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout despite the btn prefix, so only LinearLayout and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnSave;

  /**
   * The three EditText fields have the same type and are filled by position in the constructor
   * call below, so their order there must match this constructor's parameter order.
   */
  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etInputWx;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTel;

  private ActivityPersonalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnJob, @NonNull QMUIButton btnSave, @NonNull EditText etInputEmail,
      @NonNull EditText etInputTel, @NonNull EditText etInputWx, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.btnJob = btnJob;
    this.btnSave = btnSave;
    this.etInputEmail = etInputEmail;
    this.etInputTel = etInputTel;
    this.etInputWx = etInputWx;
    this.titleBar = titleBar;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, never for attaching. That step follows and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in declaration order: btnJob, btnSave, etInputEmail, etInputTel,
    // etInputWx, titleBar, tvTel. If etInputTel were absent while the first three were present, id
    // would hold R.id.etInputTel at the break. The message would then name that view, and
    // etInputWx, titleBar and tvTel would not be searched.
    missingId: {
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

      id = R.id.etInputEmail;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.etInputWx;
      EditText etInputWx = ViewBindings.findChildViewById(rootView, id);
      if (etInputWx == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null, which is what makes the NonNull
      // annotations on the fields hold.
      return new ActivityPersonalLinkBinding((LinearLayout) rootView, btnJob, btnSave, etInputEmail,
          etInputTel, etInputWx, titleBar, tvTel);
    }
    // Maps the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
