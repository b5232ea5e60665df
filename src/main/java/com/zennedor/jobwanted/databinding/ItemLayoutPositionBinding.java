/*
 * Holds typed references to the views of the item_layout_position layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree and end in bind,
 * and bind can also be called directly on a view that is already inflated. bind resolves each
 * required child in a fixed order and builds an instance only when all of them are present.
 * Otherwise it throws with the name of the first absent id. The private root returned by getRoot
 * is the same view object as the public layout field.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.MyTagContainerLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLayoutPositionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot hands it out to satisfy the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final MyTagContainerLayout tag;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHumanName;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTagsName;

  private ItemLayoutPositionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDel,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutBottom, @NonNull MyTagContainerLayout tag,
      @NonNull TextView tvDistance, @NonNull TextView tvHumanName, @NonNull TextView tvJobName,
      @NonNull TextView tvOnline, @NonNull TextView tvSalary, @NonNull TextView tvTagsName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.layoutBottom = layoutBottom;
    this.tag = tag;
    this.tvDistance = tvDistance;
    this.tvHumanName = tvHumanName;
    this.tvJobName = tvJobName;
    this.tvOnline = tvOnline;
    this.tvSalary = tvSalary;
    this.tvTagsName = tvTagsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the attach decision is left to the next step; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPositionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so after a break id names the view that
    // was not found; views later in the order are never checked.
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // layout is the root itself, not a descendant, so it comes from a cast rather than a lookup;
      // a root that is not a RelativeLayout throws ClassCastException here, after btnDel and
      // ivIcon were already found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tag;
      MyTagContainerLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvHumanName;
      TextView tvHumanName = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanName == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvTagsName;
      TextView tvTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layout end up as the same object.
      return new ItemLayoutPositionBinding((RelativeLayout) rootView, btnDel, ivIcon, layout,
          layoutBottom, tag, tvDistance, tvHumanName, tvJobName, tvOnline, tvSalary, tvTagsName);
    }
    // Example: if tvDistance is absent, id still holds R.id.tvDistance, and getResourceName turns
    // it into a package:id/tvDistance style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
