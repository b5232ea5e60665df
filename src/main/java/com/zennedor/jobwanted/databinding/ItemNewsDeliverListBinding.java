/*
 * Binds the item_news_deliver_list layout: a LinearLayout root with seven children. These are the
 * TextViews btnLook, tvName, tvTime and tvTips, the ImageView ivIcon, and two QMUIRelativeLayout
 * containers. inflate builds the tree and hands it to bind, which looks up every child in
 * declaration order and wraps them only if all of them exist. No public field refers to the root,
 * which is reachable only through getRoot.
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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ItemNewsDeliverListBinding implements ViewBinding {
  /**
   * Root of the item view, held privately and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnLook is typed as a TextView, so the view with this id must be a TextView or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final TextView btnLook;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final QMUIRelativeLayout layoutLook;

  @NonNull
  public final QMUIRelativeLayout layoutSend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  private ItemNewsDeliverListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLook,
      @NonNull ImageView ivIcon, @NonNull QMUIRelativeLayout layoutLook,
      @NonNull QMUIRelativeLayout layoutSend, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.ivIcon = ivIcon;
    this.layoutLook = layoutLook;
    this.layoutSend = layoutSend;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDeliverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent-based layout params are
    // made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDeliverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the root is added to parent at most once, by the addView
    // call below.
    View root = inflater.inflate(R.layout.item_news_deliver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDeliverListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the break leaves id on the first of the seven
    // children that is absent.
    missingId: {
      id = R.id.btnLook;
      TextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutLook;
      // Both QMUIRelativeLayout containers are descendants found by id; neither refers to the
      // root.
      QMUIRelativeLayout layoutLook = ViewBindings.findChildViewById(rootView, id);
      if (layoutLook == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      QMUIRelativeLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ItemNewsDeliverListBinding((LinearLayout) rootView, btnLook, ivIcon, layoutLook,
          layoutSend, tvName, tvTime, tvTips);
    }
    // Example: if layoutSend is missing, the earlier three lookups succeed, id holds
    // R.id.layoutSend, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
