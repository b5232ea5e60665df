/*
 * Binds the nine required child views of the item_custom_deforme_man_list layout to public final
 * fields: a QMUILinearLayout, a QMUIRadiusImageView2, an ImageView, five TextViews and a plain
 * View. The inflate overloads produce the view tree and hand its root to bind, which searches each
 * id in a fixed order. bind throws a NullPointerException naming the first id that is absent.
 * Otherwise it passes the views to the private constructor along with the root LinearLayout.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Every field is assigned once and stays non-null for the life of the instance, because
 * construction only follows a successful bind.
 */
public final class ItemCustomDeformeManListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout btnChildItem;

  @NonNull
  public final QMUIRadiusImageView2 imgCer;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDeformed;

  @NonNull
  public final View vSplit;

  /**
   * The argument order mirrors the lookup order in bind. The constructor itself performs no
   * checks.
   */
  private ItemCustomDeformeManListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout btnChildItem, @NonNull QMUIRadiusImageView2 imgCer,
      @NonNull ImageView imgRight, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvContact, @NonNull TextView tvDeformed,
      @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnChildItem = btnChildItem;
    this.imgCer = imgCer;
    this.imgRight = imgRight;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContact = tvContact;
    this.tvDeformed = tvDeformed;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDeformeManListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomDeformeManListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters for parent and
    // returns the layout root itself. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_custom_deforme_man_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDeformeManListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Updating id before each lookup means a break reports exactly the view that failed. With
      // btnChildItem and imgCer present but imgRight missing, imgRight is named.
      id = R.id.btnChildItem;
      QMUILinearLayout btnChildItem = ViewBindings.findChildViewById(rootView, id);
      if (btnChildItem == null) {
        break missingId;
      }

      id = R.id.imgCer;
      QMUIRadiusImageView2 imgCer = ViewBindings.findChildViewById(rootView, id);
      if (imgCer == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv1;
      // The three numbered TextViews are each required separately, so removing any one of them
      // from the layout makes bind throw.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDeformed;
      TextView tvDeformed = ViewBindings.findChildViewById(rootView, id);
      if (tvDeformed == null) {
        break missingId;
      }

      id = R.id.vSplit;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The layout root must be a LinearLayout for
      // this cast to pass.
      return new ItemCustomDeformeManListBinding((LinearLayout) rootView, btnChildItem, imgCer,
          imgRight, tv1, tv2, tv3, tvContact, tvDeformed, vSplit);
    }
    // The resource name has the package:type/entry form, for example
    // com.zennedor.jobwanted:id/imgRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
