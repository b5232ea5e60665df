/*
 * Binds the item_personal_learningrecord layout: a LinearLayout root with a delete ImageView, a
 * rounded cover image, an inner QMUIRelativeLayout, a name TextView and a plain top View. inflate
 * builds the view tree and hands its root to bind. bind resolves the five children in a fixed
 * order and stops at the first one missing. A missing view becomes a NullPointerException naming
 * its resource, so a layout that drifts from these fields fails at bind time rather than later.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPersonalLearningrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View vTop;

  private ItemPersonalLearningrecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull QMUIRadiusImageView2 ivCover,
      @NonNull QMUIRelativeLayout layout, @NonNull TextView tvName, @NonNull View vTop) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivCover = ivCover;
    this.layout = layout;
    this.tvName = tvName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalLearningrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches manually, so parent gives layout params.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemPersonalLearningrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_learningrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalLearningrecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Each step writes its ID into id before the lookup, so a null result breaks out with the
    // right ID. For example, if btnDel and ivCover resolve but layout does not, id holds
    // R.id.layout, and tvName and vTop are never searched.
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout;
      // Found by ID among the descendants, so this layout is a child view and not the root.
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must also be a LinearLayout
      // or the cast throws.
      return new ItemPersonalLearningrecordBinding((LinearLayout) rootView, btnDel, ivCover, layout,
          tvName, vTop);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
