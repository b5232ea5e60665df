/*
 * Binds the views of the item_custom_expreience_list layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up seven child views by id
 * and only then calls the private constructor, so an instance exists only when every lookup
 * succeeded. The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemCustomExpreienceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout btnChildItem;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vSplit;

  /**
   * Private, so bind is the only way to create a binding, and every field it receives has already
   * been null-checked.
   */
  private ItemCustomExpreienceListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout btnChildItem, @NonNull ImageView imgRight,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyName, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnChildItem = btnChildItem;
    this.imgRight = imgRight;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomExpreienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomExpreienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches by hand if asked.
    // With attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_custom_expreience_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomExpreienceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves the id of the first missing
    // view. Order matters: if tvName and tvTime are both absent, the search stops at tvName and
    // only it is reported.
    missingId: {
      id = R.id.btnChildItem;
      QMUILinearLayout btnChildItem = ViewBindings.findChildViewById(rootView, id);
      if (btnChildItem == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      return new ItemCustomExpreienceListBinding((LinearLayout) rootView, btnChildItem, imgRight,
          tvCompanyAddress, tvCompanyName, tvName, tvTime, vSplit);
    }
    // Maps the numeric id back to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
