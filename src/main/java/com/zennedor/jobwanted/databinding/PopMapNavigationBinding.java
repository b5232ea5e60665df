/*
 * Binds the pop_map_navigation layout: a cancel TextView plus three TextViews named tvBDMap,
 * tvGDMap and tvTEMap, which sit alongside the map launchers in NavigationUtils. inflate builds
 * the view tree from the layout and can attach it to a parent. bind resolves all four children by
 * id before building the binding. If any child is missing, no binding is created and a
 * NullPointerException names that child's resource.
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

public final class PopMapNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvBDMap;

  @NonNull
  public final TextView tvGDMap;

  @NonNull
  public final TextView tvTEMap;

  private PopMapNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvBDMap, @NonNull TextView tvGDMap, @NonNull TextView tvTEMap) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvBDMap = tvBDMap;
    this.tvGDMap = tvGDMap;
    this.tvTEMap = tvTEMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, cast to LinearLayout. It is the same instance a caller
    // would place into a popup or dialog.
    return rootView;
  }

  @NonNull
  public static PopMapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view manually keeps the parent's layout params
    // while making attachment conditional on attachToParent.
    View root = inflater.inflate(R.layout.pop_map_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMapNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups form a chain in which each null breaks straight to the throw. id always
    // holds the id of the lookup that just ran, so a missing tvGDMap leaves R.id.tvGDMap for the
    // message.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvBDMap;
      TextView tvBDMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBDMap == null) {
        break missingId;
      }

      id = R.id.tvGDMap;
      TextView tvGDMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGDMap == null) {
        break missingId;
      }

      id = R.id.tvTEMap;
      TextView tvTEMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTEMap == null) {
        break missingId;
      }

      // This point is reached only when all four views were found, so every field of the binding
      // is non-null.
      return new PopMapNavigationBinding((LinearLayout) rootView, btnCancel, tvBDMap, tvGDMap,
          tvTEMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
