/*
 * Binds the item_eposition_root layout, whose children include a MyRecyclerView, two TextViews and
 * two side views. inflate builds the tree, and bind checks each of the five by id before the
 * private constructor stores them, so a binding never holds a null view. getRoot hands back the
 * root LinearLayout.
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
import com.zennedor.library.view.MyRecyclerView;

public final class ItemEpositionRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only locates the list view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private ItemEpositionRootBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView rcList,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull View vLeft,
      @NonNull View vRight) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpositionRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpositionRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only sets layout params. The manual attach
    // follows and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_eposition_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpositionRootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rcList, tvMore, tvTitle, vLeft, vRight. The first null breaks out
    // with id holding that view's id, so with both tvMore and vRight missing, only tvMore is
    // reported.
    missingId: {
      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemEpositionRootBinding((LinearLayout) rootView, rcList, tvMore, tvTitle, vLeft,
          vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
