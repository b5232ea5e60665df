/*
 * Binds the activity_personal_superiority layout, a LinearLayout root holding a QMUIButton, an
 * EditText and a BaseTitleBar, into final typed fields. inflate creates the tree, optionally adds
 * it to a parent, and then calls bind. bind finds the three children by id and returns a binding
 * only when each is present, so every public field is non-null in a returned instance.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPersonalSuperiorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSubmit is a QMUIButton and etInputContent an EditText. Their distinct types mean a
   * constructor argument mix-up between them would not compile.
   */
  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalSuperiorityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText etInputContent,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputContent = etInputContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSuperiorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSuperiorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that attaching can be done separately. When attachToParent is
    // true, that step calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_personal_superiority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSuperiorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is btnSubmit, etInputContent, titleBar. If btnSubmit is absent, the block breaks
    // immediately with id equal to R.id.btnSubmit, and neither later view is looked up.
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all three children are confirmed present.
      return new ActivityPersonalSuperiorityBinding((LinearLayout) rootView, btnSubmit,
          etInputContent, titleBar);
    }
    // Converts the failing id into its resource name so the exception message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
