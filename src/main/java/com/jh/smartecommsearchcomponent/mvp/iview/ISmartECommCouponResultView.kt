/*
 * Receives a coupon product page, possibly null, and the stock and price filter chosen for it.
 */
package com.jh.smartecommsearchcomponent.mvp.iview

import com.jh.basic.IView
import com.jh.smartecommsearchcomponent.bean.SmartCollectCouponProBean

interface ISmartECommCouponResultView : IView {
    fun getCouponProList(mSmartCollectCouponProBean: SmartCollectCouponProBean?)
    fun handleScreen(hasStock: Boolean, minPrice: String, maxPrice: String)
}
