/*
 * Opens the coupon centre at index 0 with no login check, for callers outside this component.
 */
package com.jh.smartcollectcouponcentrecomponent.impl

import android.content.Context

import com.jh.smartcollectcouponcentrecomponent.ui.activitys.SmartCollectCouponCentreActivity

/**
 * 打开外部领券中心列表
 */
class OpenOutSmartCouponCentreListAssembly {
     fun viewActivity(context: Context){
         SmartCollectCouponCentreActivity.openSmartCollectCouponCentreActivity(context, 0)
     }
}
