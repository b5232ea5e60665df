/*
 * Binds the views of the activity_position_details layout to typed fields so callers can reach
 * each one without their own id lookups. Both inflate overloads inflate that layout and hand its
 * root to bind, and a caller that already holds an inflated root can call bind directly. bind
 * looks up all twenty-five required views under the root and builds an instance only when every
 * one is found. The first absent id ends the search with a NullPointerException that names it. An
 * instance holds nothing but these views and the root returned by getRoot.
 */
package com.zennedor.jobwanted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.MyTagContainerLayout;
import com.zennedor.library.BaseTitleBar;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * The constructor is private and only bind calls it, after all lookups succeed, so every field of
 * an instance refers to a view that was found under the root.
 */
public final class ActivityPositionDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires; bind casts it to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnCall;

  /**
   * Typed RelativeLayout, not a button widget, to match the lookup in bind; if this view's class
   * changes in the layout, it has to change here and in bind together.
   */
  @NonNull
  public final RelativeLayout btnComp;

  @NonNull
  public final QMUIButton btnCopy;

  @NonNull
  public final LinearLayout btnJob;

  @NonNull
  public final QMUIButton btnPostFile;

  @NonNull
  public final QMUIButton btnPostOnline;

  @NonNull
  public final ExpandableTextView etvGwzz;

  @NonNull
  public final ExpandableTextView etvRzzg;

  @NonNull
  public final ExpandableTextView etvZwld;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  /**
   * MapView from the Baidu map SDK; this class only holds the reference and calls none of its
   * methods.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MyTagContainerLayout tag;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvHuman;

  @NonNull
  public final TextView tvJobName;

  /**
   * Held as QMUIButton although its name starts with tv; the field type must keep matching the
   * class that the lookup in bind expects.
   */
  @NonNull
  public final QMUIButton tvOnlineState;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTagsName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWx;

  /**
   * Assigns each view exactly as bind passed it, with no further checks, and relies on bind having
   * already rejected any null.
   */
  private ActivityPositionDetailsBinding(@NonNull LinearLayout rootView, @NonNull QMUIButton btnCall,
      @NonNull RelativeLayout btnComp, @NonNull QMUIButton btnCopy, @NonNull LinearLayout btnJob,
      @NonNull QMUIButton btnPostFile, @NonNull QMUIButton btnPostOnline,
      @NonNull ExpandableTextView etvGwzz, @NonNull ExpandableTextView etvRzzg,
      @NonNull ExpandableTextView etvZwld, @NonNull QMUIRadiusImageView2 ivIcon, @NonNull MapView map,
      @NonNull MyTagContainerLayout tag, @NonNull BaseTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAddress, @NonNull TextView tvCorporation,
      @NonNull TextView tvHuman, @NonNull TextView tvJobName, @NonNull QMUIButton tvOnlineState,
      @NonNull TextView tvSalary, @NonNull TextView tvTags, @NonNull TextView tvTagsName,
      @NonNull TextView tvTel, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnComp = btnComp;
    this.btnCopy = btnCopy;
    this.btnJob = btnJob;
    this.btnPostFile = btnPostFile;
    this.btnPostOnline = btnPostOnline;
    this.etvGwzz = etvGwzz;
    this.etvRzzg = etvRzzg;
    this.etvZwld = etvZwld;
    this.ivIcon = ivIcon;
    this.map = map;
    this.tag = tag;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvCorporation = tvCorporation;
    this.tvHuman = tvHuman;
    this.tvJobName = tvJobName;
    this.tvOnlineState = tvOnlineState;
    this.tvSalary = tvSalary;
    this.tvTags = tvTags;
    this.tvTagsName = tvTagsName;
    this.tvTel = tvTel;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller decides where to place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the call returns the layout's own root rather than
    // parent; passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_position_details, parent, false);
    // Attaching is done here instead; with attachToParent true, parent must be non-null, because
    // addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a missing view fails the same way whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPositionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; only a run in
    // which all views are found reaches the return. The checks run in a fixed order, so the
    // message names the first missing view in that order: with both tvTel and tvWx absent, id
    // holds R.id.tvTel at the break and tvWx is never looked up.
    missingId: {
      id = R.id.btnCall;
      // The result is generic, so the assignment casts it; a view with this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      QMUIButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnComp;
      RelativeLayout btnComp = ViewBindings.findChildViewById(rootView, id);
      if (btnComp == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      QMUIButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnJob;
      LinearLayout btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.btnPostFile;
      QMUIButton btnPostFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPostFile == null) {
        break missingId;
      }

      id = R.id.btnPostOnline;
      QMUIButton btnPostOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnPostOnline == null) {
        break missingId;
      }

      id = R.id.etvGwzz;
      ExpandableTextView etvGwzz = ViewBindings.findChildViewById(rootView, id);
      if (etvGwzz == null) {
        break missingId;
      }

      id = R.id.etvRzzg;
      ExpandableTextView etvRzzg = ViewBindings.findChildViewById(rootView, id);
      if (etvRzzg == null) {
        break missingId;
      }

      id = R.id.etvZwld;
      ExpandableTextView etvZwld = ViewBindings.findChildViewById(rootView, id);
      if (etvZwld == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      QMUIRadiusImageView2 ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tag;
      MyTagContainerLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCorporation;
      TextView tvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporation == null) {
        break missingId;
      }

      id = R.id.tvHuman;
      TextView tvHuman = ViewBindings.findChildViewById(rootView, id);
      if (tvHuman == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvOnlineState;
      QMUIButton tvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTagsName;
      TextView tvTagsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind rejects any other root class with
      // ClassCastException, even when all twenty-five views were found.
      return new ActivityPositionDetailsBinding((LinearLayout) rootView, btnCall, btnComp, btnCopy,
          btnJob, btnPostFile, btnPostOnline, etvGwzz, etvRzzg, etvZwld, ivIcon, map, tag, titleBar,
          tv1, tv2, tvAddress, tvCorporation, tvHuman, tvJobName, tvOnlineState, tvSalary, tvTags,
          tvTagsName, tvTel, tvWx);
    }
    // Turns the numeric id into its full resource name. For example, R.id.tvWx becomes
    // "com.zennedor.jobwanted:id/tvWx", which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException also reaches callers of both inflate overloads, since they return
    // bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
