/*
 * Binds the item_search_hot layout, a LinearLayout root with two TextViews. The layout field is
 * the root itself rather than a looked-up child. inflate builds the tree and hands the root to
 * bind. bind finds tvNo and then tvTag and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTag;

  private ItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvNo, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvNo = tvNo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation; attaching with addView happens when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // findChildViewById cannot match the root view, so the root is cast directly. A root that is
      // not a LinearLayout throws ClassCastException before any ID lookup.
      LinearLayout layout = (LinearLayout) rootView;

      // id is set before each lookup, so a missing tvNo breaks with R.id.tvNo and tvTag is not
      // searched.
      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView fills both the root and the layout slot.
      return new ItemSearchHotBinding((LinearLayout) rootView, layout, tvNo, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
