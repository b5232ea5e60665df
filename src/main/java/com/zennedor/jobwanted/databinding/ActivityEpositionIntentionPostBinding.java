/*
 * Binds the views of the activity_eposition_intention_post layout to typed fields, so callers can
 * reach them without looking each one up. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up eleven ids under that root and builds the object only if every one
 * is found; otherwise it throws, so a returned instance never holds a null view. The root must be
 * a LinearLayout, because bind casts it to that type and getRoot returns it as one.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.library.BaseTitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public final class ActivityEpositionIntentionPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnConsult;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final EditText etInputEmail;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputTel;

  @NonNull
  public final EditText etInputWx;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvZxnr;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after checking
   * each view. Arguments are matched by position, so bind must pass them in this order.
   */
  private ActivityEpositionIntentionPostBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnConsult, @NonNull EditText etInputContent,
      @NonNull EditText etInputEmail, @NonNull EditText etInputName, @NonNull EditText etInputTel,
      @NonNull EditText etInputWx, @NonNull LinearLayout layoutBottom,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvName, @NonNull TextView tvTel,
      @NonNull TextView tvZxnr) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.etInputContent = etInputContent;
    this.etInputEmail = etInputEmail;
    this.etInputName = etInputName;
    this.etInputTel = etInputTel;
    this.etInputWx = etInputWx;
    this.layoutBottom = layoutBottom;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvZxnr = tvZxnr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpositionIntentionPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout
    // parameters for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpositionIntentionPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it. false is always
    // passed so inflate returns the layout root, not parent. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eposition_intention_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpositionIntentionPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before the lookup, so a break leaves id naming the first view,
    // in the listed order, that was not found. For example, if only etInputEmail is absent, the
    // btnConsult and etInputContent lookups succeed and id holds R.id.etInputEmail when the block
    // is left.
    missingId: {
      id = R.id.btnConsult;
      QMUIButton btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.etInputEmail;
      EditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.etInputName;
      EditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.etInputTel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.etInputWx;
      EditText etInputWx = ViewBindings.findChildViewById(rootView, id);
      if (etInputWx == null) {
        break missingId;
      }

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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvZxnr;
      TextView tvZxnr = ViewBindings.findChildViewById(rootView, id);
      if (tvZxnr == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityEpositionIntentionPostBinding((LinearLayout) rootView, btnConsult,
          etInputContent, etInputEmail, etInputName, etInputTel, etInputWx, layoutBottom, titleBar,
          tvName, tvTel, tvZxnr);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a name such as id/etInputEmail rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
