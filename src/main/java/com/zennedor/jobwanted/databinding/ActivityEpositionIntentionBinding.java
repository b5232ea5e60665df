/*
 * Binds the activity_eposition_intention layout to typed fields for a consult button, a
 * layoutBottom LinearLayout, the title bar and a WebView. bind looks up the four children in field
 * order, throwing with the first missing ID's resource name, and only then builds the instance.
 * Both inflate overloads end in bind.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityEpositionIntentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnConsult;

  /**
   * A nested LinearLayout found by ID, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final WebView webView;

  private ActivityEpositionIntentionBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnConsult, @NonNull LinearLayout layoutBottom,
      @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.layoutBottom = layoutBottom;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpositionIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpositionIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields parent-based layout params without attaching.
    // Attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_eposition_intention, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpositionIntentionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnConsult;
      QMUIButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with this ID of another class fails the assignment with
      // ClassCastException.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type throws ClassCastException.
      return new ActivityEpositionIntentionBinding((LinearLayout) rootView, btnConsult,
          layoutBottom, titleBar, webView);
    }
    // For example, btnConsult present but layoutBottom absent leaves id at R.id.layoutBottom,
    // whose full resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
