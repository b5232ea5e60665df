/*
 * Binds the item_layout_search_history layout, a LinearLayout root holding a btnDel image and a
 * tvTags text view. Both inflate overloads end in bind, which looks up the two children and throws
 * with the name of the first missing one. No public field refers to the root; only getRoot returns
 * it.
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

public final class ItemLayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView tvTags;

  private ItemLayoutSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false yields layout params matched to parent; the real attach, if
    // any, is the addView call below.
    View root = inflater.inflate(R.layout.item_layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a labelled break leaves it pointing at the absent
    // view.
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another type throws
      // ClassCastException here.
      return new ItemLayoutSearchHistoryBinding((LinearLayout) rootView, btnDel, tvTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
