/*
 * Gives direct, typed access to the views of the lay_smart_not_available_coupon_item layout, so
 * callers can fill them without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up ten child views by ID in a fixed order and passes them,
 * with the root, to the private constructor. A binding exists only when every listed view was
 * found and the root is a LinearLayout; otherwise bind throws before any object is made. All
 * fields are final, so one binding stays tied to the single view tree it was built from.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.smartcollectcouponcentrecomponent.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing this concrete type.
 */
public final class LaySmartNotAvailableCouponItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCouponUseState;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llLay1;

  @NonNull
  public final RelativeLayout rlLay1;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimitCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private LaySmartNotAvailableCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCouponUseState, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llLay1, @NonNull RelativeLayout rlLay1, @NonNull TextView tvCash,
      @NonNull TextView tvDescription, @NonNull TextView tvLimitCondition, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCouponUseState = ivCouponUseState;
    this.llDescription = llDescription;
    this.llLay1 = llLay1;
    this.rlLay1 = rlLay1;
    this.tvCash = tvCash;
    this.tvDescription = tvDescription;
    this.tvLimitCondition = tvLimitCondition;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmartNotAvailableCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySmartNotAvailableCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the inflater returns the layout root
    // itself rather than the parent. The parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.lay_smart_not_available_coupon_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmartNotAvailableCouponItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name of the missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names only the
      // first one: ivCouponUseState is reported before llDescription, and so on down to tvTip.
      id = R.id.iv_coupon_use_state;
      ImageView ivCouponUseState = rootView.findViewById(id);
      if (ivCouponUseState == null) {
        missingId = "ivCouponUseState";
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        missingId = "llDescription";
        break missingId;
      }

      id = R.id.ll_lay1;
      LinearLayout llLay1 = rootView.findViewById(id);
      if (llLay1 == null) {
        missingId = "llLay1";
        break missingId;
      }

      id = R.id.rl_lay1;
      RelativeLayout rlLay1 = rootView.findViewById(id);
      if (rlLay1 == null) {
        missingId = "rlLay1";
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        missingId = "tvCash";
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        missingId = "tvDescription";
        break missingId;
      }

      id = R.id.tv_limitCondition;
      TextView tvLimitCondition = rootView.findViewById(id);
      if (tvLimitCondition == null) {
        missingId = "tvLimitCondition";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout, even after
      // every child was found.
      return new LaySmartNotAvailableCouponItemBinding((LinearLayout) rootView, ivCouponUseState,
          llDescription, llLay1, rlLay1, tvCash, tvDescription, tvLimitCondition, tvName, tvTime,
          tvTip);
    }
    // Reached only through a break, so missingId is always assigned. For example, a layout without
    // tv_tip produces a message ending in "tvTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
