/*
 * Binds the views of the activity_position_search layout to typed fields. Either inflate overload
 * inflates that layout and defers to bind. bind finds the six required views, among them the
 * ViewPager and the MagicIndicator, and returns an instance only when none is missing; otherwise
 * it throws a NullPointerException with the first missing id. The instance holds just those views
 * and the root from getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.zennedor.jobwanted.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPositionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Indicator view from the MagicIndicator library; the binding only stores it and does not link
   * it to viewPager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only once all six lookups have returned non-null views.
   */
  private ActivityPositionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull EditText etSearch, @NonNull FrameLayout layoutTitle,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCity,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.layoutTitle = layoutTitle;
    this.magicIndicator = magicIndicator;
    this.tvCity = tvCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; any attaching
    // that was asked for happens afterwards.
    View root = inflater.inflate(R.layout.activity_position_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Checks run from btnBack to viewPager, and the first missing view stops the block; with
    // layoutTitle and viewPager both absent, the message names layoutTitle.
    missingId: {
      id = R.id.btnBack;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException rather than reaching the null check.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPositionSearchBinding((LinearLayout) rootView, btnBack, etSearch,
          layoutTitle, magicIndicator, tvCity, viewPager);
    }
    // Yields the full name, for example "com.zennedor.jobwanted:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
