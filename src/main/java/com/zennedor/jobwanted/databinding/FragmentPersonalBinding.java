/*
 * Binds the views of the fragment_personal layout to typed fields so callers can reach them
 * without separate lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which searches for nineteen required child ids in a fixed order. The first id not found
 * ends the search and is reported through a NullPointerException. Only when every id resolves does
 * bind call the private constructor. The finished object exposes each view as a public final field
 * and the root LinearLayout through getRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Fields are assigned once in the constructor and never reassigned, so a reference read from an
 * instance stays valid for its lifetime. The views themselves remain mutable and belong to the
 * view tree.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFjjl;

  @NonNull
  public final TextView btnKcsc;

  @NonNull
  public final TextView btnLljl;

  @NonNull
  public final TextView btnPbqy;

  @NonNull
  public final TextView btnQzyx;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnSybz;

  @NonNull
  public final TextView btnTdgl;

  @NonNull
  public final TextView btnXxjl;

  @NonNull
  public final TextView btnYjfz;

  @NonNull
  public final TextView btnZxjl;

  @NonNull
  public final TextView btnZygj;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final TextView tvFillState;

  @NonNull
  public final TextView tvJobState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLogin;

  /**
   * Private so that bind is the only way to build an instance, which means every argument was
   * found non-null first. The arguments follow the same order as the lookups in bind.
   */
  private FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFjjl,
      @NonNull TextView btnKcsc, @NonNull TextView btnLljl, @NonNull TextView btnPbqy,
      @NonNull TextView btnQzyx, @NonNull TextView btnSetting, @NonNull TextView btnSybz,
      @NonNull TextView btnTdgl, @NonNull TextView btnXxjl, @NonNull TextView btnYjfz,
      @NonNull TextView btnZxjl, @NonNull TextView btnZygj, @NonNull RelativeLayout layoutUser,
      @NonNull ProgressBar progress, @NonNull QMUIRadiusImageView2 rivHead,
      @NonNull TextView tvFillState, @NonNull TextView tvJobState, @NonNull TextView tvName,
      @NonNull TextView tvNoLogin) {
    this.rootView = rootView;
    this.btnFjjl = btnFjjl;
    this.btnKcsc = btnKcsc;
    this.btnLljl = btnLljl;
    this.btnPbqy = btnPbqy;
    this.btnQzyx = btnQzyx;
    this.btnSetting = btnSetting;
    this.btnSybz = btnSybz;
    this.btnTdgl = btnTdgl;
    this.btnXxjl = btnXxjl;
    this.btnYjfz = btnYjfz;
    this.btnZxjl = btnZxjl;
    this.btnZygj = btnZygj;
    this.layoutUser = layoutUser;
    this.progress = progress;
    this.rivHead = rivHead;
    this.tvFillState = tvFillState;
    this.tvJobState = tvJobState;
    this.tvName = tvName;
    this.tvNoLogin = tvNoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached anywhere and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the inflater derive layout
    // parameters from parent. It still returns the layout's own root instead of parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names exactly the view that was
      // not found. When several are absent, the earliest in this order is reported; for example,
      // btnKcsc is reported when btnFjjl exists but btnKcsc does not.
      id = R.id.btnFjjl;
      // findChildViewById has a generic return type, so a view of a different class under this id
      // fails with ClassCastException at this assignment instead of returning null.
      TextView btnFjjl = ViewBindings.findChildViewById(rootView, id);
      if (btnFjjl == null) {
        break missingId;
      }

      id = R.id.btnKcsc;
      TextView btnKcsc = ViewBindings.findChildViewById(rootView, id);
      if (btnKcsc == null) {
        break missingId;
      }

      id = R.id.btnLljl;
      TextView btnLljl = ViewBindings.findChildViewById(rootView, id);
      if (btnLljl == null) {
        break missingId;
      }

      id = R.id.btnPbqy;
      TextView btnPbqy = ViewBindings.findChildViewById(rootView, id);
      if (btnPbqy == null) {
        break missingId;
      }

      id = R.id.btnQzyx;
      TextView btnQzyx = ViewBindings.findChildViewById(rootView, id);
      if (btnQzyx == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSybz;
      TextView btnSybz = ViewBindings.findChildViewById(rootView, id);
      if (btnSybz == null) {
        break missingId;
      }

      id = R.id.btnTdgl;
      TextView btnTdgl = ViewBindings.findChildViewById(rootView, id);
      if (btnTdgl == null) {
        break missingId;
      }

      id = R.id.btnXxjl;
      TextView btnXxjl = ViewBindings.findChildViewById(rootView, id);
      if (btnXxjl == null) {
        break missingId;
      }

      id = R.id.btnYjfz;
      TextView btnYjfz = ViewBindings.findChildViewById(rootView, id);
      if (btnYjfz == null) {
        break missingId;
      }

      id = R.id.btnZxjl;
      TextView btnZxjl = ViewBindings.findChildViewById(rootView, id);
      if (btnZxjl == null) {
        break missingId;
      }

      id = R.id.btnZygj;
      TextView btnZygj = ViewBindings.findChildViewById(rootView, id);
      if (btnZygj == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tvFillState;
      TextView tvFillState = ViewBindings.findChildViewById(rootView, id);
      if (tvFillState == null) {
        break missingId;
      }

      id = R.id.tvJobState;
      TextView tvJobState = ViewBindings.findChildViewById(rootView, id);
      if (tvJobState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoLogin;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentPersonalBinding((LinearLayout) rootView, btnFjjl, btnKcsc, btnLljl,
          btnPbqy, btnQzyx, btnSetting, btnSybz, btnTdgl, btnXxjl, btnYjfz, btnZxjl, btnZygj,
          layoutUser, progress, rivHead, tvFillState, tvJobState, tvName, tvNoLogin);
    }
    // getResourceName returns the package:type/entry form, so the message reads like
    // com.zennedor.jobwanted:id/btnKcsc and points straight at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
