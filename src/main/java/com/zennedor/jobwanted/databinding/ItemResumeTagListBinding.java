/*
 * Binds the item_resume_tag_list layout, a LinearLayout root holding one CheckBox. inflate creates
 * the tree and calls bind. bind finds the checkbox by ID or throws a NullPointerException naming
 * it.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;

public final class ItemResumeTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTag;

  private ItemResumeTagListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTag) {
    this.rootView = rootView;
    this.cbTag = cbTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added by addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemResumeTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeTagListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The search covers the root's descendants only. With a single lookup, id is assigned just
      // on the null path.
      CheckBox cbTag = ViewBindings.findChildViewById(rootView, R.id.cbTag);
      if (cbTag == null) {
        id = R.id.cbTag;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemResumeTagListBinding((LinearLayout) rootView, cbTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
