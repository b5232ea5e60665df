/*
 * Binds the item_news_file_post layout: a LinearLayout root with the TextViews btnDel, btnLook and
 * tvName, the ImageView ivIcon, a QMUIRelativeLayout named layout, a nested LinearLayout
 * layoutFile and a plain View line. inflate routes to bind, which resolves all seven children by
 * id and throws with the first missing name otherwise. Here layout is a child found by id, not the
 * root itself.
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

public final class ItemNewsFilePostBinding implements ViewBinding {
  /**
   * Root of the item view, returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnLook;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final LinearLayout layoutFile;

  /**
   * line is held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemNewsFilePostBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
      @NonNull TextView btnLook, @NonNull ImageView ivIcon, @NonNull QMUIRelativeLayout layout,
      @NonNull LinearLayout layoutFile, @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnLook = btnLook;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.layoutFile = layoutFile;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFilePostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout params are left for whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFilePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_news_file_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFilePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is btnDel, btnLook, ivIcon, layout, layoutFile, line, tvName; the first null
      // leaves the block with that id.
      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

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

      // The child lookup does not match the root itself, so R.id.layout must sit on a descendant
      // for this to be found.
      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all seven lookups have
      // succeeded.
      return new ItemNewsFilePostBinding((LinearLayout) rootView, btnDel, btnLook, ivIcon, layout,
          layoutFile, line, tvName);
    }
    // Example: if ivIcon is absent, btnDel and btnLook were found, id holds R.id.ivIcon, and the
    // message names ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
