/*
 * Declares what a coupon screen is told: the available coupon items, the user's coupon page, and
 * success flags for deleting and for claiming, plus the claimed coupon's state and list position.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp.iview

import com.jh.basic.IView
import com.jh.smartcollectcouponcentrecomponent.bean.Item
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyCouponListBean

interface ISmartCollectCouponView :IView{
    fun handleCouponList(mList:List<Item>)
    fun handleMyCouponList(mSmartMyCouponListBean: SmartMyCouponListBean)
    fun handleDeleteCoupon(isBool: Boolean)
    fun handleReceiveCoupon(isBool: Boolean,useState: String,position: Int)
}
