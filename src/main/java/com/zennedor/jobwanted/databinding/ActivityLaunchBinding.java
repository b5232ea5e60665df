/*
 * Binds the activity_launch layout into one object with a final field per view: a LinearLayout
 * root holding a Banner, a QMUIButton and a BannerIndicatorView. inflate builds the tree from the
 * layout resource and hands it to bind. bind finds the three children by id in declaration order
 * and fails with a NullPointerException naming the first one missing.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.BannerIndicatorView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.youth.banner.Banner;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final QMUIButton btnGoto;

  @NonNull
  public final BannerIndicatorView mIndicator;

  private ActivityLaunchBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull QMUIButton btnGoto, @NonNull BannerIndicatorView mIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGoto = btnGoto;
    this.mIndicator = mIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent only informs layout
    // params, and attaching happens below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null from any of the three lookups breaks out here with id still set to that view's id;
    // for example, a missing btnGoto leaves mIndicator unsearched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnGoto;
      QMUIButton btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      BannerIndicatorView mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLaunchBinding((LinearLayout) rootView, banner, btnGoto, mIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
