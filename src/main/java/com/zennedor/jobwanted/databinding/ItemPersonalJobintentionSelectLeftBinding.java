/*
 * Binds the item_personal_jobintention_select_left layout: a LinearLayout root with a checkable
 * text view and a line view. inflate creates the root and passes it to bind. bind requires both
 * children and throws, naming the first one missing.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;

public final class ItemPersonalJobintentionSelectLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckedTextView, so callers can read or set its checked state directly through this field.
   */
  @NonNull
  public final CheckedTextView tvName;

  @NonNull
  public final View vLine;

  private ItemPersonalJobintentionSelectLeftBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalJobintentionSelectLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalJobintentionSelectLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_personal_jobintention_select_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalJobintentionSelectLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvName;
      // Checked first, so if both children are absent the error names tvName.
      CheckedTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Both children were found. The root is cast to LinearLayout here and throws
      // ClassCastException for other classes.
      return new ItemPersonalJobintentionSelectLeftBinding((LinearLayout) rootView, tvName, vLine);
    }
    // id holds whichever of the two lookups broke out, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
