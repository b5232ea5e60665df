/*
 * Binds the item_eposition_yuanxiao layout: bind looks up ivCover, vBottom, vLeft and vRight by id
 * and takes the root itself as layout. Both inflate overloads feed the new root to bind, and the
 * private constructor is reached only after all lookups succeed.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemEpositionYuanxiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  /**
   * Same object as the root view returned by getRoot, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private ItemEpositionYuanxiaoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull LinearLayout layout, @NonNull View vBottom,
      @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layout = layout;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpositionYuanxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpositionYuanxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape layout params only. addView below
    // attaches the root if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_eposition_yuanxiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpositionYuanxiaoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first missing view for the
    // message after the block.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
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

      return new ItemEpositionYuanxiaoBinding((LinearLayout) rootView, ivCover, layout, vBottom,
          vLeft, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
