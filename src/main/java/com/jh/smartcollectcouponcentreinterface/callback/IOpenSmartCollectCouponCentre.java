/*
 * Lets other components open the coupon centre on a chosen tab, or open the my-coupons screen
 * without an index.
 */
package com.jh.smartcollectcouponcentreinterface.callback;

import android.content.Context;

/**
 * The coupon centre's openers, looked up as "SmartCollectCouponCentre" /
 * "IOpenSmartCollectCouponCentre".
 */
public interface IOpenSmartCollectCouponCentre {
    /** index 0: the coupons to claim; 1: my coupons (needs sign-in). */
    void openSmartCollectCouponCentre(Context mContext, int index);

    void openSmartTicketMyCenterActivity(Context mContext);
}
