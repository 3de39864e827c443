/*
 * Gives typed access to the views of the lay_smart_platform_coupon_item layout. Inflating goes
 * through bind, which finds nine child views by ID and builds the binding only if all of them are
 * present. The root must be a LinearLayout for the constructor call to succeed. Every field is
 * final and non-null once a binding exists, so callers can use the fields without null checks.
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

/**
 * Exposes the root through the ViewBinding contract, and the children as public final fields.
 */
public final class LaySmartPlatformCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Reachable only from bind, which passes views it has already found, so no field here can hold
   * null.
   */
  private LaySmartPlatformCouponItemBinding(@NonNull LinearLayout rootView,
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
  public static LaySmartPlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySmartPlatformCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when requested, attaching happens in the
    // next step through addView.
    View root = inflater.inflate(R.layout.lay_smart_platform_coupon_item, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmartPlatformCouponItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name of the missing view.
    int id;
    String missingId;
    missingId: {
      // The first missing view in this sequence stops the search. Views after it are not checked,
      // so the message names one view even when several are absent.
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

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        missingId = "tvInfo";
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

      id = R.id.tv_to_use;
      TextView tvToUse = rootView.findViewById(id);
      if (tvToUse == null) {
        missingId = "tvToUse";
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LaySmartPlatformCouponItemBinding((LinearLayout) rootView, llDescription, llLay1,
          tvCash, tvDescription, tvInfo, tvLimitCondition, tvName, tvTime, tvToUse);
    }
    // Gives the same failure shape for every missing view; for instance, a layout lacking tv_info
    // fails with a message ending in "tvInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
