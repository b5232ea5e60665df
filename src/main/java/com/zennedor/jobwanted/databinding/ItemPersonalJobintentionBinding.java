/*
 * Binds the item_personal_jobintention layout: a LinearLayout root with a delete image, a relative
 * layout and two text views. Both inflate paths end in bind, which can also take a root inflated
 * elsewhere. bind looks up the four children in order and returns a binding only when every one is
 * found.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;

public final class ItemPersonalJobintentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemPersonalJobintentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDel, @NonNull RelativeLayout layout, @NonNull TextView tvInfo,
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
  public static ItemPersonalJobintentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalJobintentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_jobintention, parent, false);
    // Attachment happens after an unattached inflate, which keeps bind's argument the item root. A
    // null parent with the flag set throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalJobintentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDel;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.layout;
      // Declared as a plain RelativeLayout. A view with id layout of another class fails the
      // implicit cast with ClassCastException.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, so lookup failures are reported before a wrong root type.
      return new ItemPersonalJobintentionBinding((LinearLayout) rootView, btnDel, layout, tvInfo,
          tvName);
    }
    // Runs only after a break, so id is the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
