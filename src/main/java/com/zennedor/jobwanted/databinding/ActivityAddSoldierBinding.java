/*
 * Binds the activity_add_soldier layout, rooted in a RelativeLayout, to typed fields for its
 * submit button, contact and situation inputs, imgCer image, text views, split view and title bar.
 * Callers get an instance only through inflate or bind. bind resolves all nine child views in a
 * fixed order and throws on the first absent one, so the private constructor always receives
 * non-null views. linRoot and getRoot refer to the same root view.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityAddSoldierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editSituation;

  @NonNull
  public final QMUIRadiusImageView2 imgCer;

  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCerName;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvSituation;

  /**
   * Typed as a plain View, so any view class carrying that ID is accepted.
   */
  @NonNull
  public final View vSplit;

  private ActivityAddSoldierBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editContact,
      @NonNull EditText editSituation, @NonNull QMUIRadiusImageView2 imgCer,
      @NonNull RelativeLayout linRoot, @NonNull BaseTitleBar titleBar, @NonNull TextView tvCerName,
      @NonNull TextView tvContact, @NonNull TextView tvSituation, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editContact = editContact;
    this.editSituation = editSituation;
    this.imgCer = imgCer;
    this.linRoot = linRoot;
    this.titleBar = titleBar;
    this.tvCerName = tvCerName;
    this.tvContact = tvContact;
    this.tvSituation = tvSituation;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSoldierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSoldierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attachment, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_soldier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSoldierBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order of the fields. A null result breaks out with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editContact;
      EditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.editSituation;
      EditText editSituation = ViewBindings.findChildViewById(rootView, id);
      if (editSituation == null) {
        break missingId;
      }

      id = R.id.imgCer;
      QMUIRadiusImageView2 imgCer = ViewBindings.findChildViewById(rootView, id);
      if (imgCer == null) {
        break missingId;
      }

      // Not looked up, because the child search does not match the root, so the root is cast. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCerName;
      TextView tvCerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCerName == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvSituation;
      TextView tvSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvSituation == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new ActivityAddSoldierBinding((RelativeLayout) rootView, btnSubmit, editContact,
          editSituation, imgCer, linRoot, titleBar, tvCerName, tvContact, tvSituation, vSplit);
    }
    // For example, if the first eight views exist but vSplit does not, id is R.id.vSplit and the
    // thrown message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
