/*
 * Binds three views of the activity_file_preview layout, a PinchImageView, a FrameLayout and a
 * BaseTitleBar, under a LinearLayout root. The inflate overloads inflate the layout and pass the
 * root to bind. bind returns an instance only when all three ids are found, and otherwise throws
 * naming the first absent one.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.PinchImageView;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinchImageView imgView;

  @NonNull
  public final FrameLayout layoutFile;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Private, so bind is the only route to an instance and every field it sets is non-null.
   */
  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PinchImageView imgView, @NonNull FrameLayout layoutFile,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.layoutFile = layoutFile;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. When attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the first absent id in id. If imgView is
    // missing, the later two lookups never run.
    missingId: {
      id = R.id.imgView;
      PinchImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      FrameLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, imgView, layoutFile, titleBar);
    }
    // The message uses the id's package:type/entry resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
