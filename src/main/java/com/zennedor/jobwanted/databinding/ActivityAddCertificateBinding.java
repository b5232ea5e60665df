/*
 * Binds the activity_add_certificate layout to typed fields for its date text, submit button, name
 * input and title bar. Either inflate overload builds the view tree and hands it to bind, which
 * resolves every child before calling the private constructor, so no field of a returned instance
 * is null.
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

public final class ActivityAddCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDate;

  @NonNull
  public final QMUIButton btnSubmit;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityAddCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDate,
      @NonNull QMUIButton btnSubmit, @NonNull EditText editName, @NonNull LinearLayout linRoot,
      @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnSubmit = btnSubmit;
    this.editName = editName;
    this.linRoot = linRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params. Attaching is done by
    // addView, so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_add_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the failed lookup's resource id for the message below.
    missingId: {
      id = R.id.btnDate;
      TextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The lookup searches the root's children, so linRoot is the root itself, cast. getRoot and
      // linRoot return the same object.
      LinearLayout linRoot = (LinearLayout) rootView;

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAddCertificateBinding((LinearLayout) rootView, btnDate, btnSubmit,
          editName, linRoot, titleBar);
    }
    // For example, if btnDate is found but btnSubmit is not, id still holds R.id.btnSubmit and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
