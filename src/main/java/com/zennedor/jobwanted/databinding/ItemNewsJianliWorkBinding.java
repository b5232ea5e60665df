/*
 * Gives typed access to the views of the item_news_jianli_work layout, so callers avoid repeated
 * id lookups. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind checks that each required child exists and builds the instance
 * through the private constructor. The root must be a LinearLayout, and the layout field refers to
 * that same root object.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;

public final class ItemNewsJianliWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvComName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvTime;

  private ItemNewsJianliWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvComName, @NonNull TextView tvContent, @NonNull TextView tvJobName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvComName = tvComName;
    this.tvContent = tvContent;
    this.tvJobName = tvJobName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsJianliWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsJianliWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs unattached, and the view is added below. Passing parent still lets the
    // inflater build matching layout params. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_news_jianli_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsJianliWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // A root that is not a LinearLayout has already failed with ClassCastException in the cast
    // above, before any child is looked up.
    missingId: {
      id = R.id.tvComName;
      // The search starts below rootView and returns null when nothing matches. A match of another
      // view class fails with ClassCastException at this assignment instead of breaking out.
      TextView tvComName = ViewBindings.findChildViewById(rootView, id);
      if (tvComName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNewsJianliWorkBinding((LinearLayout) rootView, layout, tvComName, tvContent,
          tvJobName, tvTime);
    }
    // This point is reached only through a break, so id holds the first missing view, and later
    // ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
