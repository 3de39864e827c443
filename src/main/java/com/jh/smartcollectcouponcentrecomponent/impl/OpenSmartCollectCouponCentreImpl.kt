package com.jh.smartcollectcouponcentrecomponent.impl

import android.content.Context

import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketCollectionCenterActivity
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketMyCenterActivity
import com.jh.smartcollectcouponcentreinterface.callback.IOpenSmartCollectCouponCentre

class OpenSmartCollectCouponCentreImpl : IOpenSmartCollectCouponCentre {
    override fun openSmartCollectCouponCentre(mContext: Context, index: Int) {
        // Index 0 skips the login check; every other index, negatives included, needs login yet
        // opens the same centre screen.
        if (index == 0)
            SmartTicketCollectionCenterActivity.openSmartTicketCollectionCenterActivity(mContext)
        else {
            if (ILoginService.getIntance().isUserLogin) {
                SmartTicketCollectionCenterActivity.openSmartTicketCollectionCenterActivity(mContext)
            } else {
                LoginActivity.startLogin(mContext)
            }
        }
    }

    /**
     * Logged-out callers get the login screen instead of their coupons.
     */
    override fun openSmartTicketMyCenterActivity(mContext: Context) {
        if (ILoginService.getIntance().isUserLogin) {
            SmartTicketMyCenterActivity.openSmartTicketMyCenterActivity(mContext)
        } else {
            LoginActivity.startLogin(mContext)
        }

    }
}
