/*
 * Holds one coupon-linked product record as an immutable value; only isMultiSku is typed, and
 * every other field is a String.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

/**
 * Equality, hashCode and copy cover all sixteen fields.
 */
data class CouponProduct(
    val appId: String,
    val appName: String,
    val couponId: String,
    val id: String,
    val isMultiSku: Boolean,
    val marketPrice: String,
    val modifiedBy: String,
    val modifiedOn: String,
    val productId: String,
    val productName: String,
    val productPic: String,
    val productPrice: String,
    val salesVolume: String,
    val stock: String,
    val subId: String,
    val subTime: String
)
