/*
 * Holds typed references for the item_msg_list layout: a ConstraintLayout root with a FrameLayout,
 * a QMUIRadiusImageView2, three TextViews and a QMUIButton as children. inflate creates the view
 * tree, and bind resolves the six children by id in a fixed order. The public layout field is the
 * root itself. An absent child ends bind with a NullPointerException that names it, so a caller
 * never receives a binding with null fields.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgListBinding implements ViewBinding {
  /**
   * Root view, also reachable as layout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final QMUIRadiusImageView2 imgLogo;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final QMUIButton tvUnred;

  private ItemMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHead,
      @NonNull QMUIRadiusImageView2 imgLogo, @NonNull ConstraintLayout layout,
      @NonNull TextView tvContent, @NonNull TextView tvMsgTitle, @NonNull TextView tvTime,
      @NonNull QMUIButton tvUnred) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvTime = tvTime;
    this.tvUnred = tvUnred;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when it is given, while attaching stays under the control
    // of attachToParent below.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is flHead, imgLogo, tvContent, tvMsgTitle, tvTime, tvUnred, and the first null
    // decides the reported id.
    missingId: {
      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      QMUIRadiusImageView2 imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Placed between imgLogo and tvContent, this cast makes a root that is not a
      // ConstraintLayout fail only after the first two children are found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnred;
      // tvUnred is typed as a QMUIButton, so the view carrying this id must be one; the generic
      // lookup result is cast on assignment.
      QMUIButton tvUnred = ViewBindings.findChildViewById(rootView, id);
      if (tvUnred == null) {
        break missingId;
      }

      return new ItemMsgListBinding((ConstraintLayout) rootView, flHead, imgLogo, layout, tvContent,
          tvMsgTitle, tvTime, tvUnred);
    }
    // Example: if tvTime is missing, id holds R.id.tvTime and the thrown message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
