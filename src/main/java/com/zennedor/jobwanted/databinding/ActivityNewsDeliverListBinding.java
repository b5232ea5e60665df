/*
 * Binds the activity_news_deliver_list layout, a LinearLayout root whose fourteen children include
 * an AppBarLayout, a CollapsingToolbarLayout, a SmartRefreshLayout, a MyRecyclerView, two
 * QMUIButton fields, a QMUIRadiusImageView2, a QMUIRelativeLayout, a BaseTitleBar and four
 * TextView fields. inflate produces the view tree from the layout resource and hands it to bind.
 * bind looks each child up by id, stops at the first one missing and throws, and otherwise passes
 * all of them to the private constructor. Callers reach every view through the final fields and
 * the root through getRoot; the binding keeps no other state.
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
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsDeliverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * btnJob is typed as a LinearLayout, not a button class, so it is handled as a plain view.
   */
  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnJubao;

  @NonNull
  public final QMUIButton btnPostFile;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  @NonNull
  public final QMUIRelativeLayout layoutComp;

  /**
   * Typed as MyRecyclerView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTags;

  /**
   * Invoked only by bind once all fourteen lookups succeed, so each field is non-null; the fields
   * are final and cannot be reassigned afterwards.
   */
  private ActivityNewsDeliverListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnJob, @NonNull QMUIButton btnJubao,
      @NonNull QMUIButton btnPostFile, @NonNull CollapsingToolbarLayout collLayout,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull QMUIRelativeLayout layoutComp,
      @NonNull MyRecyclerView rcList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvCorporation,
      @NonNull TextView tvOnlineState, @NonNull TextView tvPosition, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnJob = btnJob;
    this.btnJubao = btnJubao;
    this.btnPostFile = btnPostFile;
    this.collLayout = collLayout;
    this.ivIcon = ivIcon;
    this.layoutComp = layoutComp;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCorporation = tvCorporation;
    this.tvOnlineState = tvOnlineState;
    this.tvPosition = tvPosition;
    this.tvTags = tvTags;
  }

  /**
   * Returns the LinearLayout root rather than appbar or refreshLayout, so this is the view to add
   * to a container or show as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static ActivityNewsDeliverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDeliverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout's own root, which bind casts; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_deliver_list, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDeliverListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups follow field order from appbar to tvTags, and the first null breaks out with id
    // still naming that view. For example, with rcList absent, the check after its lookup breaks,
    // refreshLayout through tvTags are never searched, and the message names rcList.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnJob;
      LinearLayout btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.btnJubao;
      QMUIButton btnJubao = ViewBindings.findChildViewById(rootView, id);
      if (btnJubao == null) {
        break missingId;
      }

      id = R.id.btnPostFile;
      QMUIButton btnPostFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPostFile == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutComp;
      QMUIRelativeLayout layoutComp = ViewBindings.findChildViewById(rootView, id);
      if (layoutComp == null) {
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

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCorporation;
      TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tvOnlineState;
      TextView tvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only after fourteen successful lookups; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNewsDeliverListBinding((LinearLayout) rootView, appbar, btnJob, btnJubao,
          btnPostFile, collLayout, ivIcon, layoutComp, rcList, refreshLayout, titleBar,
          tvCorporation, tvOnlineState, tvPosition, tvTags);
    }
    // getResourceName maps the captured id to its resource name, and a NullPointerException
    // carrying it is thrown, so a layout missing any listed view fails at bind rather than at
    // first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
