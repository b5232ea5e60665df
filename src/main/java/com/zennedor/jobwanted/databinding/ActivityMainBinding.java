/*
 * Binds the activity_main layout, a LinearLayout root containing the LinearLayout bbl, four
 * CheckedTextView nav fields, a FrameLayout named layout, a QMUIRelativeLayout layoutNoLogin and a
 * QMUIButton btnLogin. inflate turns the layout resource into views and calls bind. bind resolves
 * all eight children by id and builds the binding through the private constructor, throwing if any
 * is absent. The object only holds these references; which nav item is checked and what the views
 * show are kept in the views themselves and set by callers.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbl;

  @NonNull
  public final QMUIButton btnLogin;

  /**
   * Each of the four CheckedTextView fields keeps its own checked state; the binding neither reads
   * nor stores it.
   */
  @NonNull
  public final CheckedTextView btnNavEz;

  @NonNull
  public final CheckedTextView btnNavMy;

  @NonNull
  public final CheckedTextView btnNavXx;

  @NonNull
  public final CheckedTextView btnNavZw;

  /**
   * The binding only finds this container; its contents are up to callers.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final QMUIRelativeLayout layoutNoLogin;

  /**
   * Called only from bind with eight checked views plus the root; all fields are final and set
   * once.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bbl,
      @NonNull QMUIButton btnLogin, @NonNull CheckedTextView btnNavEz,
      @NonNull CheckedTextView btnNavMy, @NonNull CheckedTextView btnNavXx,
      @NonNull CheckedTextView btnNavZw, @NonNull FrameLayout layout,
      @NonNull QMUIRelativeLayout layoutNoLogin) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.btnLogin = btnLogin;
    this.btnNavEz = btnNavEz;
    this.btnNavMy = btnNavMy;
    this.btnNavXx = btnNavXx;
    this.btnNavZw = btnNavZw;
    this.layout = layout;
    this.layoutNoLogin = layoutNoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.activity_main with attach false, so the inflated root rather than parent is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup assigns id first so that, on a null, the break leaves the id of the missing
    // view. For example, if btnNavXx is absent, it is the view reported, and btnNavZw, layout and
    // layoutNoLogin are not searched.
    missingId: {
      id = R.id.bbl;
      LinearLayout bbl = ViewBindings.findChildViewById(rootView, id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      QMUIButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNavEz;
      CheckedTextView btnNavEz = ViewBindings.findChildViewById(rootView, id);
      if (btnNavEz == null) {
        break missingId;
      }

      id = R.id.btnNavMy;
      CheckedTextView btnNavMy = ViewBindings.findChildViewById(rootView, id);
      if (btnNavMy == null) {
        break missingId;
      }

      id = R.id.btnNavXx;
      CheckedTextView btnNavXx = ViewBindings.findChildViewById(rootView, id);
      if (btnNavXx == null) {
        break missingId;
      }

      id = R.id.btnNavZw;
      CheckedTextView btnNavZw = ViewBindings.findChildViewById(rootView, id);
      if (btnNavZw == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutNoLogin;
      QMUIRelativeLayout layoutNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLogin == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bbl, btnLogin, btnNavEz, btnNavMy,
          btnNavXx, btnNavZw, layout, layoutNoLogin);
    }
    // Converts the captured id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
