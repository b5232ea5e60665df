/*
 * Binds the pop_company_jobing layout, so a popup can reach its QMUILinearLayout, MyRecyclerView
 * and title TextView through typed fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and either returns the finished binding or throws
 * with the resource name of the first view it could not find.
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
import com.zennedor.library.view.MyRecyclerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class PopCompanyJobingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout layout;

  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final TextView tvTitle;

  private PopCompanyJobingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout layout, @NonNull MyRecyclerView rcList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rcList = rcList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCompanyJobingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCompanyJobingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater take layout params from the parent
    // without attaching the view; the view is attached below, and only on request.
    View root = inflater.inflate(R.layout.pop_company_jobing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCompanyJobingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if rcList is absent, id is R.id.rcList when the message is built below.
    missingId: {
      id = R.id.layout;
      QMUILinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopCompanyJobingBinding((LinearLayout) rootView, layout, rcList, tvTitle);
    }
    // The message resolves the numeric id to its resource name, so the exception names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
