/*
 * Binds nine views of the activity_eposition_yuanxiao layout to fields. Unlike a
 * LinearLayout-rooted binding, it expects a RelativeLayout root. The inflate overloads inflate the
 * layout and hand the root to bind, which checks every id under it in a fixed order. It builds the
 * object only when all are present; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityEpositionYuanxiaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnConsult and btnPage are both QMUIButton, so they are distinguished only by their ids.
   */
  @NonNull
  public final QMUIButton btnConsult;

  @NonNull
  public final QMUIButton btnPage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private: only bind creates instances, after confirming each of the nine views is non-null.
   */
  private ActivityEpositionYuanxiaoBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull ImageView btnBack, @NonNull QMUIButton btnConsult,
      @NonNull QMUIButton btnPage, @NonNull LinearLayout layoutBottom,
      @NonNull FrameLayout layoutTitle, @NonNull MyRecyclerView rcList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnConsult = btnConsult;
    this.btnPage = btnPage;
    this.layoutBottom = layoutBottom;
    this.layoutTitle = layoutTitle;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpositionYuanxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpositionYuanxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout root rather than parent. Attaching is
    // then done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eposition_yuanxiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpositionYuanxiaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id.
    // If banner is absent, no later lookup runs and banner is the one reported.
    missingId: {
      id = R.id.banner;
      // The declared type of the local variable sets what findChildViewById returns. A view of
      // another class under this id throws ClassCastException here rather than taking the break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConsult;
      QMUIButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.btnPage;
      QMUIButton btnPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPage == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ActivityEpositionYuanxiaoBinding((RelativeLayout) rootView, banner, btnBack,
          btnConsult, btnPage, layoutBottom, layoutTitle, rcList, refreshLayout, scrollView);
    }
    // Converts the integer id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
