/*
 * Five openers for the search component: general search and its results, shop-scoped search and
 * its results, and a coupon's product list. Each takes the Context to start from plus the keys
 * that screen filters by.
 */
package com.jh.smartecommsearchinterface.callback;

import android.content.Context;

/**
 * The search component's openers, looked up as "SmartECommSearch" / "ISmartECommSearch".
 */
public interface IOpenSmartECommSearch {
    void openSmartECommSearchActivity(Context mContext, String key, String shopId);

    void openSmartECommSearchResultActivity(Context mContext, String key, String shopId, String activityType, String couponId);

    void openSmartECommShopSearchActivity(Context mContext, String key, String shopId, String shopCategory);

    void openSmartECommShopSearchResultActivity(Context mContext, String key, String shopId, String shopCategory, String couponId);

    void openSmartECommCouponProActivity(Context mContext, String couponId);
}
