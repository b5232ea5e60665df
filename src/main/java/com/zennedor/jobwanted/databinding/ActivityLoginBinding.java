/*
 * Binds the activity_login layout into typed references under a LinearLayout root: two EditText
 * fields, editCode and editTel, a TextView btnSend, a CheckBox cbAgreement, a QMUIButton btnLogin
 * and a BaseTitleBar. inflate creates the view tree and delegates to bind, which searches each
 * view by id and either returns a binding with every field set or throws. The binding holds no
 * state beyond these references, so reading input and wiring listeners is left to callers through
 * the public fields.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnLogin;

  /**
   * Declared as a TextView, so only TextView members are reachable on it without a cast.
   */
  @NonNull
  public final TextView btnSend;

  /**
   * The checked state lives in the CheckBox itself; the binding stores nothing about it.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editTel;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnLogin,
      @NonNull TextView btnSend, @NonNull CheckBox cbAgreement, @NonNull EditText editCode,
      @NonNull EditText editTel, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSend = btnSend;
    this.cbAgreement = cbAgreement;
    this.editCode = editCode;
    this.editTel = editTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must place getRoot() on
   * screen itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the inflated root, which bind requires; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Six lookups run in a fixed order; if editCode is missing, id equals R.id.editCode at the
    // break, and editTel and titleBar are skipped.
    missingId: {
      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editTel;
      EditText editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout for this cast to succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnSend, cbAgreement,
          editCode, editTel, titleBar);
    }
    // The thrown NullPointerException carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
