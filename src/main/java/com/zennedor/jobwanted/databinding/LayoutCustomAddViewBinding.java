/*
 * Binds the layout_custom_add_view layout: a LinearLayout root holding an add TextView, a
 * QMUIRelativeLayout, a RelativeLayout, a MyRecyclerView and two more TextViews. inflate builds
 * the tree and passes the root to bind. bind resolves the six children in a fixed order, and the
 * first one missing ends the search. That view's ID becomes the resource name in a
 * NullPointerException, so a layout out of step with these fields fails as soon as it is bound.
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
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class LayoutCustomAddViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so it is bound by that type even though its name suggests a button.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final QMUIRelativeLayout btnChildRoot;

  @NonNull
  public final RelativeLayout rlTypeRoot;

  @NonNull
  public final MyRecyclerView rvChildList;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvType;

  private LayoutCustomAddViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull QMUIRelativeLayout btnChildRoot, @NonNull RelativeLayout rlTypeRoot,
      @NonNull MyRecyclerView rvChildList, @NonNull TextView tvIntro, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChildRoot = btnChildRoot;
    this.rlTypeRoot = rlTypeRoot;
    this.rvChildList = rvChildList;
    this.tvIntro = tvIntro;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params while inflating; with attachToParent true the root is added
   * afterwards by addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutCustomAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAddViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Every step stores its ID in id before calling findChildViewById, so the break always carries
    // the ID that failed. For example, if btnAdd, btnChildRoot and rlTypeRoot resolve but
    // rvChildList does not, id is R.id.rvChildList and tvIntro and tvType are skipped.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChildRoot;
      QMUIRelativeLayout btnChildRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnChildRoot == null) {
        break missingId;
      }

      // Found among the root's descendants; the lookup does not consider the root itself.
      id = R.id.rlTypeRoot;
      RelativeLayout rlTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeRoot == null) {
        break missingId;
      }

      id = R.id.rvChildList;
      MyRecyclerView rvChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildList == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All six children are non-null here, and the root must be a LinearLayout for the cast to
      // succeed.
      return new LayoutCustomAddViewBinding((LinearLayout) rootView, btnAdd, btnChildRoot,
          rlTypeRoot, rvChildList, tvIntro, tvType);
    }
    // The root's Resources turn the failed ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
