/*
 * Binds the views of the activity_personal_userinfo layout to typed final fields, so callers reach
 * them without their own findViewById calls. Callers start at one of the inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a root that was inflated
 * elsewhere. bind looks up all twenty child views by id in a fixed order and hands them to the
 * private constructor. The binding keeps no state beyond these references, and bind throws unless
 * the root is a LinearLayout that holds every id.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, so each field is set once to a view that bind found, and none is
 * null after construction.
 */
public final class ActivityPersonalUserinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, held as a LinearLayout after the cast
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnAddResume;

  @NonNull
  public final LinearLayout btnBirthday;

  @NonNull
  public final LinearLayout btnCity;

  @NonNull
  public final LinearLayout btnEdu;

  /**
   * Typed as TextView rather than LinearLayout or QMUIButton like the other btn fields, so it
   * offers only TextView methods without a cast. The layout's view must match this type, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnJobExperience;

  @NonNull
  public final LinearLayout btnSex;

  @NonNull
  public final LinearLayout btnStatus;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final LinearLayout btnWorkExpect;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvWorkExpect;

  /**
   * Private, so bind is the only way in; it only stores references and checks nothing, relying on
   * bind having found each view first.
   */
  private ActivityPersonalUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnAddResume, @NonNull LinearLayout btnBirthday,
      @NonNull LinearLayout btnCity, @NonNull LinearLayout btnEdu,
      @NonNull TextView btnJobExperience, @NonNull LinearLayout btnSex,
      @NonNull LinearLayout btnStatus, @NonNull QMUIButton btnSubmit,
      @NonNull LinearLayout btnWorkExpect, @NonNull EditText etInputName,
      @NonNull TagFlowLayout flowlayout, @NonNull QMUIRadiusImageView2 rivHead,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvBirthday, @NonNull TextView tvCity,
      @NonNull TextView tvEdu, @NonNull TextView tvSex, @NonNull TextView tvStatus,
      @NonNull TextView tvTx, @NonNull TextView tvWorkExpect) {
    this.rootView = rootView;
    this.btnAddResume = btnAddResume;
    this.btnBirthday = btnBirthday;
    this.btnCity = btnCity;
    this.btnEdu = btnEdu;
    this.btnJobExperience = btnJobExperience;
    this.btnSex = btnSex;
    this.btnStatus = btnStatus;
    this.btnSubmit = btnSubmit;
    this.btnWorkExpect = btnWorkExpect;
    this.etInputName = etInputName;
    this.flowlayout = flowlayout;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvEdu = tvEdu;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTx = tvTx;
    this.tvWorkExpect = tvWorkExpect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching lets the parent supply layout params during
    // inflation, while addView below does the attach, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_personal_userinfo, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalUserinfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnAddResume;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. The generic result is cast to the declared type, so a view of another type throws
      // ClassCastException here instead of breaking out.
      QMUIButton btnAddResume = ViewBindings.findChildViewById(rootView, id);
      if (btnAddResume == null) {
        break missingId;
      }

      id = R.id.btnBirthday;
      LinearLayout btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnCity;
      LinearLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnEdu;
      LinearLayout btnEdu = ViewBindings.findChildViewById(rootView, id);
      if (btnEdu == null) {
        break missingId;
      }

      id = R.id.btnJobExperience;
      TextView btnJobExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnJobExperience == null) {
        break missingId;
      }

      id = R.id.btnSex;
      LinearLayout btnSex = ViewBindings.findChildViewById(rootView, id);
      if (btnSex == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      LinearLayout btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnWorkExpect;
      LinearLayout btnWorkExpect = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkExpect == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEdu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTx;
      TextView tvTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTx == null) {
        break missingId;
      }

      id = R.id.tvWorkExpect;
      TextView tvWorkExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpect == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityPersonalUserinfoBinding((LinearLayout) rootView, btnAddResume, btnBirthday,
          btnCity, btnEdu, btnJobExperience, btnSex, btnStatus, btnSubmit, btnWorkExpect,
          etInputName, flowlayout, rivHead, titleBar, tvBirthday, tvCity, tvEdu, tvSex, tvStatus,
          tvTx, tvWorkExpect);
    }
    // id still holds the first id that failed, and it is turned into its resource name for the
    // message. For example, if only tvTx is absent, the eighteen lookups before it succeed,
    // tvWorkExpect is never searched, and the message names tvTx.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever gets a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
