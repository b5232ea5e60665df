/*
 * Binds the six required child views of the fragment_position layout, including its MagicIndicator
 * and ViewPager, to public final fields. inflate builds the tree and hands it to bind, which looks
 * up each id in order. bind throws a NullPointerException naming the first id that is absent, and
 * otherwise constructs the object around the root LinearLayout.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.jobwanted.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddJob;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so an instance exists only after bind has found all six views. The fields are never
   * reassigned afterwards.
   */
  private FragmentPositionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddJob,
      @NonNull TextView btnSearch, @NonNull FrameLayout layoutTitle,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvTips,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAddJob = btnAddJob;
    this.btnSearch = btnSearch;
    this.layoutTitle = layoutTitle;
    this.magicIndicator = magicIndicator;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching, when requested, happens below so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_position, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so the value left after a break identifies the missing
      // view. If btnAddJob exists and btnSearch does not, btnSearch is reported.
      id = R.id.btnAddJob;
      TextView btnAddJob = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJob == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentPositionBinding((LinearLayout) rootView, btnAddJob, btnSearch, layoutTitle,
          magicIndicator, tvTips, viewPager);
    }
    // Converts the numeric id into its package:type/entry name so the exception message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
