/*
 * Binds the item_eposition_ketang layout to typed fields. inflate builds the tree and passes the
 * root to bind, which looks up seven child views by id, treats the root itself as layout, and then
 * builds the binding through the private constructor. Unlike the looked-up fields, layout is not
 * searched for, so it is the same object getRoot returns.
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

public final class ItemEpositionKetangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final ImageView ivNoavail;

  /**
   * Holds the root LinearLayout itself, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final QMUIRelativeLayout layoutCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTop;

  private ItemEpositionKetangBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull ImageView ivNoavail,
      @NonNull LinearLayout layout, @NonNull QMUIRelativeLayout layoutCard,
      @NonNull TextView tvName, @NonNull View vLeft, @NonNull View vRight, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNoavail = ivNoavail;
    this.layout = layout;
    this.layoutCard = layoutCard;
    this.tvName = tvName;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpositionKetangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpositionKetangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a parent, if given, only supplies layout params until the optional
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_eposition_ketang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpositionKetangBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so leaving this block by break gives the id of the first
    // view not found, and later views are not searched.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivNoavail;
      ImageView ivNoavail = ViewBindings.findChildViewById(rootView, id);
      if (ivNoavail == null) {
        break missingId;
      }

      // There is no lookup and no null check for layout, because it is the root cast to
      // LinearLayout. A root of another type throws ClassCastException here, before layoutCard is
      // tried.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layoutCard;
      QMUIRelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemEpositionKetangBinding((LinearLayout) rootView, ivCover, ivNoavail, layout,
          layoutCard, tvName, vLeft, vRight, vTop);
    }
    // The exception names the missing view by its resource name, for example the name for vTop
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
