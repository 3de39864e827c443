/*
 * Gives typed access to the views of the lay_smart_shop_coupon_item layout, one ImageView and ten
 * text or container views. The inflate overloads create the tree and delegate to bind. bind
 * resolves the eleven child views by ID and stops at the first that is absent. Only when all are
 * found, and the root is a LinearLayout, does the private constructor store them in final fields.
 * Callers then read the public fields directly or get the whole tree from getRoot.
 */
package com.jh.smartcollectcouponcentrecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.smartcollectcouponcentrecomponent.R;

/**
 * Implements ViewBinding, whose getRoot contract this class narrows to return a LinearLayout.
 */
public final class LaySmartShopCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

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
  public final TextView tvTip;

  @NonNull
  public final TextView tvToUse;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private LaySmartShopCouponItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llLay1, @NonNull TextView tvCash,
      @NonNull TextView tvDescription, @NonNull TextView tvInfo,
      @NonNull TextView tvLimitCondition, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvToUse) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llDescription = llDescription;
    this.llLay1 = llLay1;
    this.tvCash = tvCash;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvLimitCondition = tvLimitCondition;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmartShopCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySmartShopCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs in order to
    // search its children.
    View root = inflater.inflate(R.layout.lay_smart_shop_coupon_item, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; this requires a non-null parent, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmartShopCouponItemBinding bind(@NonNull View rootView) {
    // Each failed lookup records the binding field name of the missing view.
    int id;
    String missingId;
    missingId: {
      // Checks run from ivImg through tvToUse. The first view that is not found ends the block,
      // and its field name becomes the error message.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        missingId = "ivImg";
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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = rootView.findViewById(id);
      if (tvToUse == null) {
        missingId = "tvToUse";
        break missingId;
      }

      // The root is cast to LinearLayout here. If the layout's top element is any other type, this
      // throws ClassCastException rather than the missing-view exception below.
      return new LaySmartShopCouponItemBinding((LinearLayout) rootView, ivImg, llDescription, llLay1,
          tvCash, tvDescription, tvInfo, tvLimitCondition, tvName, tvTime, tvTip, tvToUse);
    }
    // Reached only via a break, so missingId always names a field. For example, a missing
    // tv_to_use produces a message ending in "tvToUse".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
