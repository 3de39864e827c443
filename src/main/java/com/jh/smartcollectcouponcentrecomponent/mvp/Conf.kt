/*
 * Builds the coupon service URLs from one base address looked up by key. Fixed endpoints are plain
 * strings. List and delete endpoints are lambdas that splice user, app, paging and filter values
 * into the path or query at each call.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp

import com.jh.common.app.application.AddressConfig

/**
 * Each path is appended right after this value, so the base must end with a slash. The plain
 * string values in this file read it when the file's values first load, so the address is fixed
 * from then on.
 */
private val MAIN_URL by lazy { AddressConfig.getInstance().getAddress("ShopGoodsAddress") }

/*
 * 优惠券中心可领取优惠券列表
 */
val COUPON_CENTRE_LIST = { userId: String, appId: String, page: Int, limit: Int -> "${MAIN_URL}sms/api/Coupon/GetSmartMallCenterCoupons?Channel=0&UseType=0&SourceId=${appId}&UserId=${userId}&Page=${page}&Limit=${limit}" }

/*
 * 优惠券领用
 */
val COUPON_CENTRE_RECEIVE = "${MAIN_URL}sms/api/UserCoupon/Create"

/*
 * 我的优惠券列表
 */
val COUPON_MY_LIST = { userId: String, usage: String, appId: String, page: Int, limit: Int -> "${MAIN_URL}sms/api/UserCoupon/GetMySmartMallCoupon?UserId=${userId}&SourceId=${appId}&UseType=0&Usage=${usage}&Page=${page}&Limit=${limit}" }

/*
 * 删除领取到手的优惠券
 */
val COUPON_DELETE = { id: String -> "${MAIN_URL}sms/api/UserCoupon/Delete/${id}" }

/*
 * 我的优惠券tab列表
 */
val TAB_LIST = "${MAIN_URL}sms/api/UserCoupon/Tabs"

/*
 * 我的优惠券列表
 */
val MY_COUPON_LIST = { limit: Int, page: Int, useType: String ->
    if (useType.isBlank()) {
        "${MAIN_URL}sms/api/UserCoupon?limit=${limit}&page=${page}"
    } else {
        "${MAIN_URL}sms/api/UserCoupon?limit=${limit}&page=${page}&useType=${useType}"
    }
}

/*
 * 我的优惠券使用记录列表tab列表
 */
val TAB_RECORD_LIST = "${MAIN_URL}sms/api/UserCoupon/UseRecords/Tabs"

/*
 * 我的优惠券使用记录列表
 */
val MY_RECORD_COUPON_LIST = { limit: Int, page: Int, useState: String -> "${MAIN_URL}sms/api/UserCoupon/UseRecords?limit=${limit}&page=${page}&useState=${useState}" }
