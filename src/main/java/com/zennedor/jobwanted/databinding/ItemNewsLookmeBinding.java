/*
 * Binds the item_news_lookme layout: a LinearLayout root holding a delete image, a QMUI rounded
 * image, a QMUI relative layout, a QMUI frame layout and two text views. inflate creates the root
 * and hands it to bind. bind looks up the six children in field order and either returns the
 * finished binding or throws, naming the first child it could not find. Callers that already hold
 * an inflated root can call bind directly.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemNewsLookmeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  @NonNull
  public final QMUIRelativeLayout layout;

  @NonNull
  public final QMUIFrameLayout readState;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvTags;

  private ItemNewsLookmeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDel,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull QMUIRelativeLayout layout,
      @NonNull QMUIFrameLayout readState, @NonNull TextView tvCorporation,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.readState = readState;
    this.tvCorporation = tvCorporation;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsLookmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLookmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_lookme, parent, false);
    // The view is added by hand after inflating with attach off, so bind always gets the item's
    // own root and not the parent. If the flag is true and parent is null, this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLookmeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDel;
      // The generic return is cast to ImageView by this assignment. A view with this id but of
      // another class throws ClassCastException rather than breaking out.
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      QMUIRelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.readState;
      QMUIFrameLayout readState = ViewBindings.findChildViewById(rootView, id);
      if (readState == null) {
        break missingId;
      }

      id = R.id.tvCorporation;
      TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root cast comes after all six lookups. A missing child is therefore reported before a
      // wrong root type would surface as ClassCastException.
      return new ItemNewsLookmeBinding((LinearLayout) rootView, btnDel, ivIcon, layout, readState,
          tvCorporation, tvTags);
    }
    // Resolves to a full name such as com.zennedor.jobwanted:id/readState for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException even though no null was dereferenced, so handlers that catch
    // by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
