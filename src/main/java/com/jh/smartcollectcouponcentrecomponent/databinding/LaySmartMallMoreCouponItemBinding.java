/*
 * Holds the views of the lay_smart_mall_more_coupon_item layout, a LinearLayout root with two
 * nested LinearLayouts and seven TextViews named for cash, description, info, limit condition,
 * name, time and a to-use label. The three-argument inflate lets the root take layout parameters
 * from a known parent, while bind works on a root that already exists. bind runs nine lookups in a
 * fixed order and stops at the first miss.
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

public final class LaySmartMallMoreCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two LinearLayout fields and the seven TextView fields are final, so a holder always refers
   * to the views found when it was built.
   */
  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llLay1;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimitCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToUse;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private LaySmartMallMoreCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llLay1, @NonNull TextView tvCash,
      @NonNull TextView tvDescription, @NonNull TextView tvInfo,
      @NonNull TextView tvLimitCondition, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvToUse) {
    this.rootView = rootView;
    this.llDescription = llDescription;
    this.llLay1 = llLay1;
    this.tvCash = tvCash;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvLimitCondition = tvLimitCondition;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmartMallMoreCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySmartMallMoreCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own LinearLayout root; with true the inflater would return
    // parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.lay_smart_mall_more_coupon_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmartMallMoreCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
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

      id = R.id.tv_cash;
      missingId = "tvCash";
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_description;
      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The resource ID here is tv_limitCondition in mixed case while the field is
      // tvLimitCondition; a layout that uses any other spelling of the ID makes this lookup fail.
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

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      missingId = "tvToUse";
      TextView tvToUse = rootView.findViewById(id);
      if (tvToUse == null) {
        break missingId;
      }

      // All nine views were found; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new LaySmartMallMoreCouponItemBinding((LinearLayout) rootView, llDescription, llLay1,
          tvCash, tvDescription, tvInfo, tvLimitCondition, tvName, tvTime, tvToUse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
