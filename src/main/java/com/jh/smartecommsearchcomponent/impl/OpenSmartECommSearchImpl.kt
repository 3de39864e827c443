/*
 * Implements IOpenSmartECommSearch by forwarding each call, with its Context, to the matching
 * activity class's companion open function. The result and shop-search entry points replace any
 * null string argument with an empty string before forwarding. The plain search entry point passes
 * key and shopId through unchanged. The coupon entry point accepts only a non-null couponId.
 */
package com.jh.smartecommsearchcomponent.impl

import android.content.Context

import com.jh.smartecommsearchcomponent.ui.activitys.SmartCouponProResultActivity
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchActivity
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommSearchResultActivity
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchActivity
import com.jh.smartecommsearchcomponent.ui.activitys.SmartECommShopSearchResultActivity
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch

class OpenSmartECommSearchImpl : IOpenSmartECommSearch {

    override fun openSmartECommSearchActivity(mContext: Context, key: String?, shopId: String?) {
        // key and shopId are forwarded as they are and may still be null here.
        SmartECommSearchActivity.openSmartECommSearchActivity(mContext, key, shopId)
    }

    override fun openSmartECommSearchResultActivity(mContext: Context, key: String?, shopId: String?, activityType: String?, couponId: String?) {
        // Each nullable argument falls back to an empty string, so a null couponId reaches the
        // result activity as "".
        SmartECommSearchResultActivity.openSmartECommSearchResultActivity(mContext, key?:"", shopId?:"", activityType?:"",couponId?:"")
    }

    override fun openSmartECommShopSearchActivity(mContext: Context, key: String?, shopId: String?, shopCategory: String?) {
        SmartECommShopSearchActivity.openSmartECommShopSearchActivity(mContext, key ?: "", shopId ?: "", shopCategory ?: "")
    }

    override fun openSmartECommShopSearchResultActivity(mContext: Context, key: String?, shopId: String?, shopCategory: String?, couponId: String?) {
        // couponId is passed by name. The preceding three arguments are positional.
        SmartECommShopSearchResultActivity.openSmartECommShopSearchResultActivity(mContext, key?:"", shopId?:"", shopCategory?:"", couponId = couponId?:"")
    }

    override fun openSmartECommCouponProActivity(mContext: Context, couponId: String) {
        SmartCouponProResultActivity.openSmartCouponProResultActivity(mContext, couponId)
    }

}
