/*
 * Binds thirteen views of the activity_eposition_ketang_details layout, of mixed types including a
 * WebView and a CheckedTextView, to fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each id in a fixed order and either builds the object with every
 * view present or throws a NullPointerException naming the first absent id. The root must be a
 * LinearLayout; bind casts it to that type, and getRoot returns it typed that way.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.view.MyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEpositionKetangDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound as an ImageView, so the view under btnTitleLeft in the layout must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView btnTitleLeft;

  /**
   * Bound as a CheckedTextView, so the layout must use that class or a subclass for
   * btnTitleRight2.
   */
  @NonNull
  public final CheckedTextView btnTitleRight2;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final FrameLayout layoutRootTitle;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances exist only through bind, and every public field holds a view that was
   * found.
   */
  private ActivityEpositionKetangDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnTitleLeft,
      @NonNull CheckedTextView btnTitleRight2, @NonNull CollapsingToolbarLayout collLayout,
      @NonNull ImageView ivCover, @NonNull FrameLayout layoutCover,
      @NonNull FrameLayout layoutRootTitle, @NonNull MyRecyclerView rcList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight2 = btnTitleRight2;
    this.collLayout = collLayout;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRootTitle = layoutRootTitle;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpositionKetangDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpositionKetangDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned view is the layout root and not parent. Any
    // attaching happens by hand next, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_eposition_ketang_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpositionKetangDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving this block by a break keeps the id of the first
    // absent view for the message below.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns whatever type the local variable declares. If the view with this
      // id is of another class, the assignment throws ClassCastException instead of breaking out;
      // only an absent view takes the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnTitleLeft;
      ImageView btnTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btnTitleRight2;
      CheckedTextView btnTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight2 == null) {
        break missingId;
      }

      id = R.id.collLayout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutRootTitle;
      FrameLayout layoutRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootTitle == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // webView is looked up last, so it is reported missing only when the twelve views before it
      // were all found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityEpositionKetangDetailsBinding((LinearLayout) rootView, appbar, btnTitleLeft,
          btnTitleRight2, collLayout, ivCover, layoutCover, layoutRootTitle, rcList, refreshLayout,
          titleText, tvInfo, tvTitle, webView);
    }
    // getResourceName maps the integer id to its package:type/entry name, so a missing tvInfo
    // yields a message ending in id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
