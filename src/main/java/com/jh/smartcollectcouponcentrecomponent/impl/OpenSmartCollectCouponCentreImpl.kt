/*
 * Implements the coupon-centre opening interface by routing callers either to a screen or to
 * login. Index 0 opens the centre directly. Any other index, and the my-coupons screen, open only
 * for a logged-in user, and everyone else goes to login.
 */
package com.jh.smartcollectcouponcentrecomponent.impl

import android.content.Context

import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartCollectCouponCentreActivity
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketMyCenterActivity
import com.jh.smartcollectcouponcentreinterface.callback.IOpenSmartCollectCouponCentre

class OpenSmartCollectCouponCentreImpl : IOpenSmartCollectCouponCentre {
    override fun openSmartCollectCouponCentre(mContext: Context, index: Int) {
        // Index 0 (the coupons to claim) skips the login check; every other index, negatives
        // included, is my coupons and needs login. The index selects the centre's tab.
        if (index == 0)
            SmartCollectCouponCentreActivity.openSmartCollectCouponCentreActivity(mContext, index)
        else {
            if (ILoginService.getIntance().isUserLogin) {
                // The index is passed on unchanged, so a logged-in user lands on the tab that was
                // asked for.
                SmartCollectCouponCentreActivity.openSmartCollectCouponCentreActivity(mContext, index)
            } else {
                // Here neither screen opens and the requested index is dropped.
                LoginActivity.startLogin(mContext)
            }
        }
    }

    override fun openSmartTicketMyCenterActivity(mContext: Context) {
        if (ILoginService.getIntance().isUserLogin) {
            SmartTicketMyCenterActivity.openSmartTicketMyCenterActivity(mContext)
        } else {
            LoginActivity.startLogin(mContext)
        }

    }
}
