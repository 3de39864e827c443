/*
 * Holds one record's values as read-only properties, mostly strings plus three flags and a list of
 * CouponProductX items, for other code to read.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property. Times and
 * amounts are Strings, so callers must parse them before comparing or doing arithmetic.
 */
data class Data(
    val beginTime: String,
    val cash: String,
    val code: String,
    val couponId: String,
    val couponProducts: List<CouponProductX>,
    val couponType: String,
    val description: String,
    val direction: String,
    val effectCash: String,
    val endTime: String,
    val expirationDate: String,
    val id: String,
    val isAfterPay: Boolean,
    val isCentre: Boolean,
    val isReceive: Boolean,
    val limitCondition: String,
    val limitDirection: String,
    val limitType: String,
    val name: String,
    val povOfValidity: String,
    val povType: String,
    val qrCode: String,
    val receiveBeginTime: String,
    val receiveEndTime: String,
    val shopId: String,
    val shopName: String,
    val storeId: String,
    val subTime: String,
    val useState: String,
    val useType: String,
    val userCouponState: String,
    val link:String
)
