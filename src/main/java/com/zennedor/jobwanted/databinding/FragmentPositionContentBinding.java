/*
 * Binds sixteen required child views of the fragment_position_content layout to public final
 * fields. Among them are an AppBarLayout with a CollapsingToolbarLayout, a Banner with its
 * indicator, two RadioGroups with five RadioButtons, a SmartRefreshLayout and a list. The inflate
 * overloads build the view tree and pass its root to bind, which resolves each id in a fixed
 * order. A missing id stops the search and is thrown as a NullPointerException with its resource
 * name. Otherwise the private constructor wraps the root LinearLayout and the views that were
 * found.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.BannerIndicatorView;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * All references are set once in the constructor. Any holder that keeps an instance also keeps the
 * whole view tree reachable through rootView.
 */
public final class FragmentPositionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnArea;

  @NonNull
  public final ImageView btnScreen;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final RadioGroup gpFilter;

  @NonNull
  public final RadioGroup gpType;

  @NonNull
  public final QMUIRelativeLayout layoutContent;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final BannerIndicatorView mIndicator;

  @NonNull
  public final RadioButton rbJz;

  @NonNull
  public final RadioButton rbNearby;

  @NonNull
  public final RadioButton rbNews;

  @NonNull
  public final RadioButton rbSx;

  @NonNull
  public final RadioButton rbTj;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this constructor, after confirming that every argument was found, so each
   * public field is non-null.
   */
  private FragmentPositionContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Banner banner, @NonNull TextView btnArea,
      @NonNull ImageView btnScreen, @NonNull CollapsingToolbarLayout collLayout,
      @NonNull RadioGroup gpFilter, @NonNull RadioGroup gpType,
      @NonNull QMUIRelativeLayout layoutContent, @NonNull MyRecyclerView list,
      @NonNull BannerIndicatorView mIndicator, @NonNull RadioButton rbJz, @NonNull RadioButton rbNearby,
      @NonNull RadioButton rbNews, @NonNull RadioButton rbSx, @NonNull RadioButton rbTj,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.btnArea = btnArea;
    this.btnScreen = btnScreen;
    this.collLayout = collLayout;
    this.gpFilter = gpFilter;
    this.gpType = gpType;
    this.layoutContent = layoutContent;
    this.list = list;
    this.mIndicator = mIndicator;
    this.rbJz = rbJz;
    this.rbNearby = rbNearby;
    this.rbNews = rbNews;
    this.rbSx = rbSx;
    this.rbTj = rbTj;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent.
    // The returned view is still the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_position_content, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      // Setting id before each search is what makes the reported id accurate. If appbar and banner
      // exist but btnArea does not, the checks stop at btnArea and it is the one reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnArea;
      TextView btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btnScreen;
      ImageView btnScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnScreen == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.gpFilter;
      RadioGroup gpFilter = ViewBindings.findChildViewById(rootView, id);
      if (gpFilter == null) {
        break missingId;
      }

      id = R.id.gpType;
      RadioGroup gpType = ViewBindings.findChildViewById(rootView, id);
      if (gpType == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      QMUIRelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      // This assignment casts the generic lookup result, so a view of another class under
      // mIndicator fails with ClassCastException instead of returning null.
      BannerIndicatorView mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.rbJz;
      // Each RadioButton is found by its own id anywhere under the root. bind does not check which
      // RadioGroup contains it.
      RadioButton rbJz = ViewBindings.findChildViewById(rootView, id);
      if (rbJz == null) {
        break missingId;
      }

      id = R.id.rbNearby;
      RadioButton rbNearby = ViewBindings.findChildViewById(rootView, id);
      if (rbNearby == null) {
        break missingId;
      }

      id = R.id.rbNews;
      RadioButton rbNews = ViewBindings.findChildViewById(rootView, id);
      if (rbNews == null) {
        break missingId;
      }

      id = R.id.rbSx;
      RadioButton rbSx = ViewBindings.findChildViewById(rootView, id);
      if (rbSx == null) {
        break missingId;
      }

      id = R.id.rbTj;
      RadioButton rbTj = ViewBindings.findChildViewById(rootView, id);
      if (rbTj == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The layout root must be a LinearLayout for
      // this cast to pass.
      return new FragmentPositionContentBinding((LinearLayout) rootView, appbar, banner, btnArea,
          btnScreen, collLayout, gpFilter, gpType, layoutContent, list, mIndicator, rbJz, rbNearby,
          rbNews, rbSx, rbTj, refreshLayout);
    }
    // getResourceName yields a package:type/entry string such as
    // com.zennedor.jobwanted:id/btnArea, which the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
