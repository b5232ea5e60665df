/*
 * Binds the fourteen child views of the activity_position_company_details layout to typed final
 * fields, among them a MapView, an expandable text view and a recycler view. The inflate methods
 * inflate the layout and pass its root to bind, and bind can also take a root inflated elsewhere.
 * bind finds each id in a fixed order and hands the views to the private constructor. Only
 * references are kept, and bind throws unless the root is a LinearLayout holding every id.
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

import com.baidu.mapapi.map.MapView;
import com.zennedor.jobwanted.R;
import com.zennedor.jobwanted.view.MyTagContainerLayout;
import com.zennedor.library.BaseTitleBar;
import com.zennedor.library.view.MyRecyclerView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityPositionCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIButton btnJob;

  @NonNull
  public final ExpandableTextView etvInfo;

  @NonNull
  public final QMUIRadiusImageView2 ivIcon;

  /**
   * The binding only holds this MapView and makes no lifecycle calls on it, so any such calls are
   * up to whoever uses the binding.
   */
  @NonNull
  public final MapView map;

  /**
   * Declared as the project's MyRecyclerView type, so the view with this id must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView rcList;

  @NonNull
  public final MyTagContainerLayout tag;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompMan;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvCompPrice;

  @NonNull
  public final TextView tvCompTime;

  @NonNull
  public final TextView tvCorporation;

  @NonNull
  public final TextView tvTags;

  /**
   * Private and unchecked; bind calls it only after finding all fourteen views, so no field is
   * null.
   */
  private ActivityPositionCompanyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIButton btnJob, @NonNull ExpandableTextView etvInfo,
      @NonNull QMUIRadiusImageView2 ivIcon, @NonNull MapView map, @NonNull MyRecyclerView rcList,
      @NonNull MyTagContainerLayout tag, @NonNull BaseTitleBar titleBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCompMan, @NonNull TextView tvCompName,
      @NonNull TextView tvCompPrice, @NonNull TextView tvCompTime,
      @NonNull TextView tvCorporation, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.btnJob = btnJob;
    this.etvInfo = etvInfo;
    this.ivIcon = ivIcon;
    this.map = map;
    this.rcList = rcList;
    this.tag = tag;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvCompMan = tvCompMan;
    this.tvCompName = tvCompName;
    this.tvCompPrice = tvCompPrice;
    this.tvCompTime = tvCompTime;
    this.tvCorporation = tvCorporation;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; attaching happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_position_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionCompanyDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnJob;
      QMUIButton btnJob = ViewBindings.findChildViewById(rootView, id);
      if (btnJob == null) {
        break missingId;
      }

      id = R.id.etvInfo;
      // The view is cast to the library's ExpandableTextView at this assignment; a null result
      // breaks out, and a wrong type throws ClassCastException.
      ExpandableTextView etvInfo = ViewBindings.findChildViewById(rootView, id);
      if (etvInfo == null) {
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

      id = R.id.rcList;
      MyRecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompMan;
      TextView tvCompMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCompMan == null) {
        break missingId;
      }

      id = R.id.tvCompName;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tvCompPrice;
      TextView tvCompPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCompPrice == null) {
        break missingId;
      }

      id = R.id.tvCompTime;
      TextView tvCompTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompTime == null) {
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

      // Runs only when all fourteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPositionCompanyDetailsBinding((LinearLayout) rootView, btnJob, etvInfo,
          ivIcon, map, rcList, tag, titleBar, tvAddress, tvCompMan, tvCompName, tvCompPrice,
          tvCompTime, tvCorporation, tvTags);
    }
    // For example, with map absent, btnJob, etvInfo and ivIcon are found and id holds R.id.map.
    // The remaining ten lookups are skipped, and the resource name of map goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
