/*
 * Binds the views of the activity_position_select_city layout to typed fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind requires five views and returns an
 * instance only when each is found; otherwise it throws a NullPointerException naming the first
 * missing id. The instance holds those views and the root given out by getRoot.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ActivityPositionSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout btnCity;

  /**
   * A TextView even though its name starts with btn; the lookup in bind uses the same type, and
   * both must change together.
   */
  @NonNull
  public final TextView btnLoaction;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvLoaction;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityPositionSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout btnCity, @NonNull TextView btnLoaction,
      @NonNull MyRecyclerView rcList, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvLoaction) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnLoaction = btnLoaction;
    this.rcList = rcList;
    this.titleBar = titleBar;
    this.tvLoaction = tvLoaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_position_select_city, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The order of checks decides the report: if btnCity and tvLoaction are both absent, the break
    // happens at btnCity and id holds R.id.btnCity.
    missingId: {
      id = R.id.btnCity;
      QMUIFrameLayout btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnLoaction;
      TextView btnLoaction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoaction == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLoaction;
      TextView tvLoaction = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaction == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException at this cast.
      return new ActivityPositionSelectCityBinding((LinearLayout) rootView, btnCity, btnLoaction,
          rcList, titleBar, tvLoaction);
    }
    // For example, "com.zennedor.jobwanted:id/rcList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
