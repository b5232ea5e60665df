/*
 * Wraps the item_layout_resume_list layout, whose root is a QMUILinearLayout, and exposes its
 * btnDel image and tvTags text views. inflate creates the tree and delegates to bind, which
 * requires both children to exist and throws with the missing id otherwise.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemLayoutResumeListBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView tvTags;

  private ItemLayoutResumeListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_layout_resume_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutResumeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnDel is checked before tvTags, so if both are absent the error names btnDel.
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

      // The cast requires the root to be a QMUILinearLayout; a root of any other type throws
      // ClassCastException here, even though both children were found.
      return new ItemLayoutResumeListBinding((QMUILinearLayout) rootView, btnDel, tvTags);
    }
    // The message carries the resource name of whichever id was being searched when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
