/*
 * Declares the coupon operations of the model layer: listing available coupons, listing the user's
 * own coupons, claiming one and deleting one. Each operation answers through an ICallBack, not a
 * return value, and page and limit select one slice of a list.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp.imodel

import com.jh.basic.IModel
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.dto.HandleSmartCouponBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartCouponListBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyCouponListBean

interface ISmartCollectCouponModel:IModel {
    fun getCouponList(userId: String, appId: String, page: Int, limit: Int, mCallBack: ICallBack<SmartCouponListBean>)
    fun getMyCouponList(userId: String, appId: String, usage: String, page: Int, limit: Int, mCallBack: ICallBack<SmartMyCouponListBean>)
    fun receiveCoupon(couponId: String, bindUserId: String, sourceId: String, shopId:String, mICallBack: ICallBack<HandleSmartCouponBean>)
    fun deleteCoupon(id: String, mICallBack: ICallBack<String>)
}
