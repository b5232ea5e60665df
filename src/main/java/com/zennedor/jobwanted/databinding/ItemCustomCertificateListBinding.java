/*
 * Binds the three required child views of the item_custom_certificate_list layout to public final
 * fields: a QMUIRelativeLayout, a TextView and a plain View. inflate builds the view tree and
 * passes its root to bind. bind throws a NullPointerException naming the first id it cannot find,
 * and otherwise wraps the root LinearLayout.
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

public final class ItemCustomCertificateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRelativeLayout btnChildItem;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View vSplit;

  private ItemCustomCertificateListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRelativeLayout btnChildItem, @NonNull TextView tvName, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnChildItem = btnChildItem;
    this.tvName = tvName;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_custom_certificate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCertificateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the missing view. For
      // example, vSplit is reported when the first two views are present but vSplit is not.
      id = R.id.btnChildItem;
      QMUIRelativeLayout btnChildItem = ViewBindings.findChildViewById(rootView, id);
      if (btnChildItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCustomCertificateListBinding((LinearLayout) rootView, btnChildItem, tvName,
          vSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
