/*
 * Binds the item_position_comp_environment layout, a LinearLayout root with a play ImageView, an
 * inner FrameLayout, a rounded cover image and two plain Views at left and right. inflate produces
 * the tree and hands the root to bind. bind resolves the five children in declaration order; the
 * first that is absent stops the search and is reported in a NullPointerException by resource
 * name.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPositionCompEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final QMUIRadiusImageView2 rivCover;

  /**
   * vLeft and vRight are typed as plain View, so callers get only View methods such as visibility
   * or layout params.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private ItemPositionCompEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlay, @NonNull FrameLayout layout,
      @NonNull QMUIRadiusImageView2 rivCover, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layout = layout;
    this.rivCover = rivCover;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionCompEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemPositionCompEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_position_comp_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionCompEnvironmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a failed lookup leaves exactly that ID behind
      // when it breaks. For example, with ivPlay and layout present but rivCover absent, id is
      // R.id.rivCover and vLeft and vRight are not searched.
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up among the descendants, so this FrameLayout is a child of the root, not the root.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rivCover;
      QMUIRadiusImageView2 rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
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

      // All five views are non-null here; the cast still requires the inflated root to be a
      // LinearLayout.
      return new ItemPositionCompEnvironmentBinding((LinearLayout) rootView, ivPlay, layout,
          rivCover, vLeft, vRight);
    }
    // Builds the error text from the resource name of the ID that failed, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
