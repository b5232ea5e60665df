/*
 * Turns the activity_news_jianli_online layout into an object holding its LinearLayout root and
 * seventeen child views: a CustomAddView, a RelativeLayout, three MyRecyclerView lists, a
 * QMUIRadiusImageView2, the title bar and ten TextViews. inflate builds the tree and passes its
 * root to bind, and bind looks each view up by id in a fixed order, stopping with an exception at
 * the first one absent. The constructor is private and called only from bind once all lookups
 * succeed, so the fields of a returned object are non-null.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.custom.CustomAddView;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityNewsJianliOnlineBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAddView customView;

  @NonNull
  public final RelativeLayout layoutInfo;

  /**
   * rcGzjli, rcJyjl and rcQzyx share one type, so if their ids were swapped in the layout they
   * would still bind here without any error.
   */
  @NonNull
  public final MyRecyclerView rcGzjli;

  @NonNull
  public final MyRecyclerView rcJyjl;

  @NonNull
  public final MyRecyclerView rcQzyx;

  @NonNull
  public final QMUIRadiusImageView2 rivHead;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The ten TextView fields are only bound by id; this class sets no text on them.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGrys;

  @NonNull
  public final TextView tvGzjl;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJyjl;

  @NonNull
  public final TextView tvLxfs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWx;

  private ActivityNewsJianliOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAddView customView, @NonNull RelativeLayout layoutInfo,
      @NonNull MyRecyclerView rcGzjli, @NonNull MyRecyclerView rcJyjl,
      @NonNull MyRecyclerView rcQzyx, @NonNull QMUIRadiusImageView2 rivHead,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvEmail, @NonNull TextView tvGrys,
      @NonNull TextView tvGzjl, @NonNull TextView tvInfo, @NonNull TextView tvJyjl,
      @NonNull TextView tvLxfs, @NonNull TextView tvName, @NonNull TextView tvStrength,
      @NonNull TextView tvTel, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.customView = customView;
    this.layoutInfo = layoutInfo;
    this.rcGzjli = rcGzjli;
    this.rcJyjl = rcJyjl;
    this.rcQzyx = rcQzyx;
    this.rivHead = rivHead;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
    this.tvGrys = tvGrys;
    this.tvGzjl = tvGzjl;
    this.tvInfo = tvInfo;
    this.tvJyjl = tvJyjl;
    this.tvLxfs = tvLxfs;
    this.tvName = tvName;
    this.tvStrength = tvStrength;
    this.tvTel = tvTel;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsJianliOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsJianliOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout root, not parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_jianli_online, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsJianliOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field declaration order. For example, if customView through rcQzyx
      // exist but rivHead does not, id holds R.id.rivHead at the break and the error names it.
      id = R.id.customView;
      // Each result is cast to the local's type on assignment, so a view with this id but another
      // class throws ClassCastException instead of yielding null.
      CustomAddView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.rcGzjli;
      MyRecyclerView rcGzjli = ViewBindings.findChildViewById(rootView, id);
      if (rcGzjli == null) {
        break missingId;
      }

      id = R.id.rcJyjl;
      MyRecyclerView rcJyjl = ViewBindings.findChildViewById(rootView, id);
      if (rcJyjl == null) {
        break missingId;
      }

      id = R.id.rcQzyx;
      MyRecyclerView rcQzyx = ViewBindings.findChildViewById(rootView, id);
      if (rcQzyx == null) {
        break missingId;
      }

      id = R.id.rivHead;
      QMUIRadiusImageView2 rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGrys;
      TextView tvGrys = ViewBindings.findChildViewById(rootView, id);
      if (tvGrys == null) {
        break missingId;
      }

      id = R.id.tvGzjl;
      TextView tvGzjl = ViewBindings.findChildViewById(rootView, id);
      if (tvGzjl == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJyjl;
      TextView tvJyjl = ViewBindings.findChildViewById(rootView, id);
      if (tvJyjl == null) {
        break missingId;
      }

      id = R.id.tvLxfs;
      TextView tvLxfs = ViewBindings.findChildViewById(rootView, id);
      if (tvLxfs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStrength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new ActivityNewsJianliOnlineBinding((LinearLayout) rootView, customView, layoutInfo,
          rcGzjli, rcJyjl, rcQzyx, rivHead, titleBar, tvEmail, tvGrys, tvGzjl, tvInfo, tvJyjl,
          tvLxfs, tvName, tvStrength, tvTel, tvWx);
    }
    // getResourceName yields the package:id/name form of the id that failed, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
