/*
 * Binds the item_personal_blacklist layout: a LinearLayout root with a delete control, a QMUI
 * rounded image, a QMUI relative layout, a divider view and two text views. Both inflate overloads
 * funnel into bind, which is also usable on a root inflated elsewhere. bind resolves the six
 * children in declaration order and either returns a complete binding or throws naming the first
 * one not found.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPersonalBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView here, so the view with id btnDel in this layout must be a TextView subclass
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  @NonNull
  public final QMUIRelativeLayout layout;

  /**
   * Declared as a plain View, so any view class with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvTags;

  private ItemPersonalBlacklistBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDel,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull QMUIRelativeLayout layout, @NonNull View line,
      @NonNull TextView tvCorporation, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.line = line;
    this.tvCorporation = tvCorporation;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_blacklist, parent, false);
    // The root is added only after inflating unattached, so the value passed to bind is the item
    // root even when attaching. A null parent with the flag set throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalBlacklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic lookup infers View, so this check can fail only on absence, never on class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCorporation;
      TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast still throws if the
      // layout's top view is not a LinearLayout.
      return new ItemPersonalBlacklistBinding((LinearLayout) rootView, btnDel, ivIcon, layout, line,
          tvCorporation, tvTags);
    }
    // getResourceName gives the package:type/entry form, e.g. com.zennedor.jobwanted:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
