/*
 * Binds the views of the activity_position_search_history layout to typed fields. The inflate
 * overloads inflate that layout and hand its root to bind. bind looks up the seven required views
 * in a fixed order and returns an instance only if every one is present; at the first absent id it
 * throws a NullPointerException naming it. The instance holds those views, among them a tag flow
 * layout and a list, plus the root returned by getRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityPositionSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etSearch;

  /**
   * TagFlowLayout from the flowlayout library; this class stores it and sets no adapter or
   * listener on it.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so an instance can be had only through bind, after all seven views were found.
   */
  private ActivityPositionSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClear, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowlayout, @NonNull FrameLayout layoutTitle,
      @NonNull MyRecyclerView rcList, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.flowlayout = flowlayout;
    this.layoutTitle = layoutTitle;
    this.rcList = rcList;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; it returns the layout's root, with layout
    // params taken from parent when parent is non-null.
    View root = inflater.inflate(R.layout.activity_position_search_history, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null result at any step breaks to the throw with id still holding that step's id; for a
    // layout lacking btnClear and rcList, btnClear is reported and rcList is never searched for.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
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

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's top view is a LinearLayout.
      return new ActivityPositionSearchHistoryBinding((LinearLayout) rootView, btnBack, btnClear,
          etSearch, flowlayout, layoutTitle, rcList, tvCity);
    }
    // For example, "com.zennedor.jobwanted:id/flowlayout" when flowlayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
