/*
 * Turns the activity_news_file_post layout into an object with typed fields: inflate builds the
 * view tree and hands its root to bind, which looks up btnJob, btnUploadFile, included and
 * titleBar by id and throws if one is absent. The included view is wrapped in its own
 * LayoutListviewBinding. The constructor is private and reached only from bind after its null
 * checks, so each view field of a returned object is non-null.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityNewsFilePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnUploadFile;

  @NonNull
  public final LayoutListviewBinding included;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityNewsFilePostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnJob, @NonNull QMUIButton btnUploadFile,
      @NonNull LayoutListviewBinding included, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnJob = btnJob;
    this.btnUploadFile = btnUploadFile;
    this.included = included;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsFilePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFilePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the inflater
    // still returns the layout root rather than parent; adding that root by hand afterwards keeps
    // bind working on it. A null parent with attachToParent true throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.activity_news_file_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFilePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnJob;
      LinearLayout btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      // Example: if btnJob is found but btnUploadFile is absent, id still holds R.id.btnUploadFile
      // when the block is left, so the message names that id.
      id = R.id.btnUploadFile;
      QMUIButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutListviewBinding binding_included = LayoutListviewBinding.bind(included);

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewsFilePostBinding((LinearLayout) rootView, btnJob, btnUploadFile,
          binding_included, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
