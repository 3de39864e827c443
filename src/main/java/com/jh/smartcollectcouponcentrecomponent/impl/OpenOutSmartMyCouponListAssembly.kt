/*
 * Opens the my-coupons screen for a logged-in user and sends anyone else to the login screen
 * instead.
 */
package com.jh.smartcollectcouponcentrecomponent.impl

import android.content.Context

import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartTicketMyCenterActivity

/**
 * 打开外部我的优惠券列表，页面跳转相关组件
 */
class OpenOutSmartMyCouponListAssembly {
    fun viewActivity(context: Context) {
        // The login state is read again on each call rather than kept.
        if (ILoginService.getIntance().isUserLogin)
            SmartTicketMyCenterActivity.openSmartTicketMyCenterActivity(context)
        else {

            LoginActivity.startLogin(context)
        }

    }
}
