/*
 * Binds the lay_smart_mall_single_coupon_item layout, a LinearLayout root with two LinearLayouts
 * and four TextViews named for description, limit condition, name and price. It shares five IDs
 * with LaySmartMallMoreCouponItemBinding but uses tv_price where that one has tv_cash, and it has
 * no time, info or to-use views. Construction always goes through bind, either directly or from an
 * inflate overload.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.smartcollectcouponcentrecomponent.R;

public final class LaySmartMallSingleCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llLay1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimitCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private LaySmartMallSingleCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llLay1,
      @NonNull TextView tvDescription, @NonNull TextView tvLimitCondition,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.llDescription = llDescription;
    this.llLay1 = llLay1;
    this.tvDescription = tvDescription;
    this.tvLimitCondition = tvLimitCondition;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmartMallSingleCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches it and supplies layout parameters, since no
    // parent was given to derive them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySmartMallSingleCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_smart_mall_single_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmartMallSingleCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order; with ll_description missing, the first check breaks out at
      // once and the message ends with llDescription.
      id = R.id.ll_description;
      missingId = "llDescription";
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_lay1;
      missingId = "llLay1";
      LinearLayout llLay1 = rootView.findViewById(id);
      if (llLay1 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_limitCondition;
      missingId = "tvLimitCondition";
      TextView tvLimitCondition = rootView.findViewById(id);
      if (tvLimitCondition == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_price is the last lookup, so a missing price view is reported only after the other five
      // views have been found.
      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast to LinearLayout matches getRoot's return type; a different root element
      // would throw ClassCastException here.
      return new LaySmartMallSingleCouponItemBinding((LinearLayout) rootView, llDescription,
          llLay1, tvDescription, tvLimitCondition, tvName, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
