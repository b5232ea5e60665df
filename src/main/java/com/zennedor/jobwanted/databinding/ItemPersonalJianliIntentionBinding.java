/*
 * Binds the item_personal_jianli_intention layout, whose LinearLayout root holds three text views.
 * The root itself is exposed twice, as getRoot() and as the layout field. The inflate overloads
 * create the root and pass it to bind, which requires all three text views and throws on the first
 * absent one.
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

public final class ItemPersonalJianliIntentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root object, not a child, because bind assigns the cast rootView here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvQwxz;

  @NonNull
  public final TextView tvQwzw;

  @NonNull
  public final TextView tvType;

  private ItemPersonalJianliIntentionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvQwxz, @NonNull TextView tvQwzw,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvQwxz = tvQwxz;
    this.tvQwzw = tvQwzw;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalJianliIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalJianliIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached manually below when requested, so bind
    // receives the item root. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_personal_jianli_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalJianliIntentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // The cast above the label runs first, so a non-LinearLayout root throws ClassCastException
    // before any id is checked.
    missingId: {
      id = R.id.tvQwxz;
      // The search covers views below rootView, and a missing tvQwxz stops the remaining lookups.
      TextView tvQwxz = ViewBindings.findChildViewById(rootView, id);
      if (tvQwxz == null) {
        break missingId;
      }

      id = R.id.tvQwzw;
      TextView tvQwzw = ViewBindings.findChildViewById(rootView, id);
      if (tvQwzw == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPersonalJianliIntentionBinding((LinearLayout) rootView, layout, tvQwxz, tvQwzw,
          tvType);
    }
    // Names the failing id, e.g. com.zennedor.jobwanted:id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and no partial binding is returned, so a layout lacking any of
    // the three ids fails bind entirely.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
