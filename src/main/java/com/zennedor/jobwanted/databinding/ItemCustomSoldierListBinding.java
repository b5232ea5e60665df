/*
 * Gives typed access to the five child views of the item_custom_soldier_list layout. inflate
 * builds the tree and hands its root to bind, which checks each view by id before the private
 * constructor stores them. The root itself is kept as a LinearLayout and returned by getRoot.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCustomSoldierListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout btnChildItem;

  @NonNull
  public final QMUIRadiusImageView2 imgCer;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View vSplit;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private ItemCustomSoldierListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout btnChildItem, @NonNull QMUIRadiusImageView2 imgCer,
      @NonNull ImageView imgRight, @NonNull TextView tv3, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnChildItem = btnChildItem;
    this.imgCer = imgCer;
    this.imgRight = imgRight;
    this.tv3 = tv3;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSoldierListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding: there is no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSoldierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null here, only informs layout params. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_soldier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSoldierListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call, and id then holds the id of the
    // first view not found. For instance, it is R.id.imgCer if btnChildItem exists but imgCer does
    // not.
    missingId: {
      id = R.id.btnChildItem;
      QMUILinearLayout btnChildItem = ViewBindings.findChildViewById(rootView, id);
      if (btnChildItem == null) {
        break missingId;
      }

      id = R.id.imgCer;
      QMUIRadiusImageView2 imgCer = ViewBindings.findChildViewById(rootView, id);
      if (imgCer == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the bound root is not a LinearLayout.
      return new ItemCustomSoldierListBinding((LinearLayout) rootView, btnChildItem, imgCer,
          imgRight, tv3, vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
