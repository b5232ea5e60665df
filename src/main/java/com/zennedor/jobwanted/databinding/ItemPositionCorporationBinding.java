/*
 * Binds the item_position_corporation layout: a LinearLayout root with a rounded icon, three
 * TextViews and a plain top View. The layout field is the root itself rather than a looked-up
 * child. inflate builds the tree and passes its root to bind. bind finds the other children by ID
 * and throws a NullPointerException naming the first one missing.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPositionCorporationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  /**
   * Set to the same object as rootView in bind, so changes through layout and through getRoot
   * affect one view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final View vTop;

  private ItemPositionCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull LinearLayout layout,
      @NonNull TextView tvCorporation, @NonNull TextView tvJobName, @NonNull TextView tvTags,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvCorporation = tvCorporation;
    this.tvJobName = tvJobName;
    this.tvTags = tvTags;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params to the inflater. Attaching is done by addView when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemPositionCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_position_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionCorporationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id is refreshed before every lookup so that the break carries the missing view's ID.
      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is made here because findChildViewById does not match the root view itself. The
      // cast runs after ivIcon is found, so a non-LinearLayout root throws ClassCastException
      // before tvCorporation is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvCorporation;
      TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached when ivIcon, tvCorporation, tvJobName, tvTags and vTop were all found; rootView is
      // passed twice, once as the root and once as layout.
      return new ItemPositionCorporationBinding((LinearLayout) rootView, ivIcon, layout,
          tvCorporation, tvJobName, tvTags, vTop);
    }
    // The failing ID's resource name fills the message; if tvTags were missing, id would hold
    // R.id.tvTags here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
