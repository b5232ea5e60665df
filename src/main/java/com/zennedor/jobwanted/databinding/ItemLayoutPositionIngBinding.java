/*
 * Binds the item_layout_position_ing layout to typed view fields. inflate builds the view tree and
 * passes it to bind, which resolves four child views by id and wraps them together with the root.
 * The public layout field and the private root are the same view. A missing child makes bind throw
 * rather than return a partly filled binding.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.MyTagContainerLayout;

public final class ItemLayoutPositionIngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final MyTagContainerLayout tag;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTagsName;

  private ItemLayoutPositionIngBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull MyTagContainerLayout tag,
      @NonNull TextView tvJobName, @NonNull TextView tvSalary, @NonNull TextView tvTagsName) {
    this.rootView = rootView;
    this.layout = layout;
    this.tag = tag;
    this.tvJobName = tvJobName;
    this.tvSalary = tvSalary;
    this.tvTagsName = tvTagsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutPositionIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutPositionIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the addView below is the only place the root joins parent, and
    // it does so once at most.
    View root = inflater.inflate(R.layout.item_layout_position_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutPositionIngBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast for layout runs before any lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      // Lookups run in the order tag, tvJobName, tvSalary, tvTagsName; the first null leaves the
      // block with id still set to that view's id.
      id = R.id.tag;
      MyTagContainerLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvTagsName;
      TextView tvTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsName == null) {
        break missingId;
      }

      return new ItemLayoutPositionIngBinding((RelativeLayout) rootView, layout, tag, tvJobName,
          tvSalary, tvTagsName);
    }
    // getResourceName turns the integer id into a readable name, such as one ending in
    // id/tvSalary, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
