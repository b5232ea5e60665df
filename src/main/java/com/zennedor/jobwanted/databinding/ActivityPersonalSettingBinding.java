/*
 * Binds the activity_personal_setting layout, a LinearLayout root with eleven required children,
 * into one object of final typed fields. The children are five TextViews named btn*, a
 * RelativeLayout, a Switch, a BaseTitleBar, another TextView and two plain Views. The inflate
 * overloads create the tree and pass it to bind, which checks the children one at a time and
 * builds the binding only if every one exists. Otherwise it throws an exception naming the first
 * absent view. getRoot hands back the LinearLayout that bind received.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;

public final class ActivityPersonalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five btn* fields are TextViews, not button widgets, and share one type. Their order in the
   * constructor call is therefore the only thing keeping each one on its own view.
   */
  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnUnregs;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final RelativeLayout layoutAcc;

  /**
   * Typed as android.widget.Switch, so the layout must use that class or a subclass of it at this
   * id.
   */
  @NonNull
  public final Switch swOff;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvTel;

  /**
   * vlinetc and vlinezx are held only as View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View vlinetc;

  @NonNull
  public final View vlinezx;

  /**
   * Eleven parameters, many sharing the TextView or View type. A reordering here that is not
   * mirrored in bind would compile and silently swap views.
   */
  private ActivityPersonalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAbout, @NonNull TextView btnLoginOut,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnUnregs,
      @NonNull TextView btnUserAgreement, @NonNull RelativeLayout layoutAcc, @NonNull Switch swOff,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvTel, @NonNull View vlinetc,
      @NonNull View vlinezx) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnLoginOut = btnLoginOut;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnUnregs = btnUnregs;
    this.btnUserAgreement = btnUserAgreement;
    this.layoutAcc = layoutAcc;
    this.swOff = swOff;
    this.titleBar = titleBar;
    this.tvTel = tvTel;
    this.vlinetc = vlinetc;
    this.vlinezx = vlinezx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only after inflation, via addView on parent, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order from btnAbout to vlinezx, each assigning id first. For example,
    // if btnAbout through layoutAcc (six views) are found but swOff is not, id is R.id.swOff at
    // the break. The exception names swOff, and the last four ids are never searched.
    missingId: {
      id = R.id.btnAbout;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnLoginOut;
      TextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnUnregs;
      TextView btnUnregs = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregs == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.layoutAcc;
      RelativeLayout layoutAcc = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcc == null) {
        break missingId;
      }

      id = R.id.swOff;
      Switch swOff = ViewBindings.findChildViewById(rootView, id);
      if (swOff == null) {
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

      id = R.id.vlinetc;
      View vlinetc = ViewBindings.findChildViewById(rootView, id);
      if (vlinetc == null) {
        break missingId;
      }

      id = R.id.vlinezx;
      View vlinezx = ViewBindings.findChildViewById(rootView, id);
      if (vlinezx == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityPersonalSettingBinding((LinearLayout) rootView, btnAbout, btnLoginOut,
          btnPrivacyPolicy, btnUnregs, btnUserAgreement, layoutAcc, swOff, titleBar, tvTel, vlinetc,
          vlinezx);
    }
    // id still holds the id of the lookup that broke out, so the name reported is that of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
