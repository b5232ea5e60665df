/*
 * Binds the item_layout_jobintention layout to typed fields. bind looks up a QMUIRelativeLayout
 * named layout and two TextViews under the root by id and stores them with the root LinearLayout;
 * inflate builds the tree and then calls bind.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemLayoutJobintentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ItemLayoutJobintentionBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRelativeLayout layout, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutJobintentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutJobintentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_jobintention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutJobintentionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first missing view in the order layout, tvInfo, tvName. If
    // tvInfo and tvName are both missing, only tvInfo is named.
    missingId: {
      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLayoutJobintentionBinding((LinearLayout) rootView, layout, tvInfo, tvName);
    }
    // Resolves that id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
