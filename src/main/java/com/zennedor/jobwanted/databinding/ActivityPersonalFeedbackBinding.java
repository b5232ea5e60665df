/*
 * Turns the activity_personal_feedback layout into an object holding its LinearLayout root and
 * four views: a QMUIButton, an EditText, a MyRecyclerView and the title bar. inflate builds the
 * tree and hands its root to bind, which looks the four ids up in order and throws at the first
 * absent one. The private constructor is called only from bind after these checks, so the four
 * view fields are non-null.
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
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityPersonalFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonalFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnSubmit, @NonNull EditText etInput, @NonNull MyRecyclerView rcList,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.rcList = rcList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the return value; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The assignment casts to EditText, so a view with this id but another class throws
      // ClassCastException rather than giving null.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      return new ActivityPersonalFeedbackBinding((LinearLayout) rootView, btnSubmit, etInput,
          rcList, titleBar);
    }
    // getResourceName gives the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
