/*
 * Binds the item_layout_city layout: the root LinearLayout doubles as the layout field, and bind
 * looks up tvCity and tvRegion by id beneath it. inflate builds the tree and then calls bind.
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

public final class ItemLayoutCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so layout and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRegion;

  private ItemLayoutCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvCity, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCity = tvCity;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; a non-null parent is required only when attachToParent is true, for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_layout_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not lookup, so it cannot be null. As the first statement in the block, it
      // throws ClassCastException before any lookup if the root is another type.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      return new ItemLayoutCityBinding((LinearLayout) rootView, layout, tvCity, tvRegion);
    }
    // id here is that of the first missing view, tvCity or tvRegion, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
