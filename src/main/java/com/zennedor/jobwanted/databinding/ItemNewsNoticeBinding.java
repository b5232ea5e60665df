/*
 * Gives typed access to the item_news_notice layout: a LinearLayout root with a QMUI frame layout,
 * a relative layout, a plain frame layout and two text views. Every path to an instance runs
 * through bind, either directly on an existing root or after one of the inflate overloads. bind
 * requires all five children and stops at the first one absent.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ItemNewsNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout flRead;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsNoticeBinding(@NonNull LinearLayout rootView, @NonNull QMUIFrameLayout flRead,
      @NonNull RelativeLayout layout, @NonNull FrameLayout layoutHead, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRead = flRead;
    this.layout = layout;
    this.layoutHead = layoutHead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_notice, parent, false);
    // Inflation never attaches, because inflating with attach on would return the parent. Adding
    // the view here keeps the returned root as the item itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.flRead;
      // flRead is checked first. If both flRead and tvTitle are absent, the error names flRead.
      QMUIFrameLayout flRead = ViewBindings.findChildViewById(rootView, id);
      if (flRead == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root of another type passes every lookup and then throws
      // ClassCastException.
      return new ItemNewsNoticeBinding((LinearLayout) rootView, flRead, layout, layoutHead, tvTime,
          tvTitle);
    }
    // Gives a name such as com.zennedor.jobwanted:id/tvTitle. id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked exception, so a layout without a required id fails the whole bind
    // and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
