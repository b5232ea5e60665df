/*
 * Binds the pop_company_popupblock layout, exposing its root LinearLayout and the two TextViews
 * tvJubao and tvPbi as fields. The inflate overloads create the views, optionally attach them to a
 * parent, and then call bind. bind returns a binding only when both children exist; otherwise it
 * throws, naming the missing id.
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

public final class PopCompanyPopupblockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJubao;

  @NonNull
  public final TextView tvPbi;

  private PopCompanyPopupblockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJubao,
      @NonNull TextView tvPbi) {
    this.rootView = rootView;
    this.tvJubao = tvJubao;
    this.tvPbi = tvPbi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCompanyPopupblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompanyPopupblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but attaching is left to the addView call that
    // follows, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_company_popupblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCompanyPopupblockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. If tvJubao is present but tvPbi is
    // not, id is R.id.tvPbi when the break reaches the throw.
    missingId: {
      id = R.id.tvJubao;
      TextView tvJubao = ViewBindings.findChildViewById(rootView, id);
      if (tvJubao == null) {
        break missingId;
      }

      id = R.id.tvPbi;
      TextView tvPbi = ViewBindings.findChildViewById(rootView, id);
      if (tvPbi == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top-level view has to be a LinearLayout.
      return new PopCompanyPopupblockBinding((LinearLayout) rootView, tvJubao, tvPbi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
