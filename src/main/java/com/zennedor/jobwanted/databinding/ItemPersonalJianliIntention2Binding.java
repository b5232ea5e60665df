/*
 * Binds the item_personal_jianli_intention2 layout: a LinearLayout root with a delete image, a
 * QMUI relative layout and two text views. Callers inflate through one of the two inflate methods
 * or pass an existing root to bind. bind confirms all four children exist before building the
 * instance and otherwise throws, naming the first one missing.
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

public final class ItemPersonalJianliIntention2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemPersonalJianliIntention2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull QMUIRelativeLayout layout, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDel = btnDel;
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
  public static ItemPersonalJianliIntention2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalJianliIntention2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_jianli_intention2, parent, false);
    // Inflation is always unattached and attachment is done here, so the parent is never what bind
    // receives. With the flag set, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalJianliIntention2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDel;
      // Assigning to ImageView casts the result, so a btnDel of another class throws
      // ClassCastException here instead of reaching the error path.
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all four lookups pass.
      return new ItemPersonalJianliIntention2Binding((LinearLayout) rootView, btnDel, layout,
          tvInfo, tvName);
    }
    // Only a break leads here. id names the single lookup that failed, since the ones after it
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
