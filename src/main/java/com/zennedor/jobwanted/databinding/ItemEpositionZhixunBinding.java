/*
 * Binds the item_eposition_zhixun layout to typed fields. bind finds ivCover, layout, tvName and
 * tvTime under the root by id and passes them, with the root LinearLayout, to the private
 * constructor; both inflate overloads end in bind. The layout field here is a QMUIRelativeLayout
 * child, not the root.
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

public final class ItemEpositionZhixunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCover;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ItemEpositionZhixunBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull QMUIRelativeLayout layout,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layout = layout;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpositionZhixunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpositionZhixunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when asked, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_eposition_zhixun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpositionZhixunBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a view was missing, and id still holds its id. For
    // example, it is R.id.tvName when ivCover and layout were found but tvName was not.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      return new ItemEpositionZhixunBinding((LinearLayout) rootView, ivCover, layout, tvName,
          tvTime);
    }
    // getResourceName gives a readable name for that id, which the NullPointerException message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
