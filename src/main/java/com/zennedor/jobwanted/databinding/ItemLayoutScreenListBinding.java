/*
 * Binds the item_layout_screen_list layout: a QMUILinearLayout root with one tvTags text view. The
 * root is both the result of getRoot and the public btnItem field, so bind needs a lookup only for
 * tvTags and throws when it is absent.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemLayoutScreenListBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final QMUILinearLayout btnItem;

  @NonNull
  public final TextView tvTags;

  private ItemLayoutScreenListBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout btnItem, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutScreenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutScreenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the addView below attaches the root at most once.
    View root = inflater.inflate(R.layout.item_layout_screen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutScreenListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    QMUILinearLayout btnItem = (QMUILinearLayout) rootView;

    // btnItem is cast from the root before this point, so a root of the wrong type fails before
    // tvTags is ever looked up.
    int id;
    missingId: {
      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      return new ItemLayoutScreenListBinding((QMUILinearLayout) rootView, btnItem, tvTags);
    }
    // This line is reached only when tvTags is absent, so id always holds R.id.tvTags here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
