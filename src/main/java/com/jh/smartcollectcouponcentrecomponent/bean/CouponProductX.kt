/*
 * Mirrors CouponProduct field for field with the same types, but as a separate class it only
 * converts by copying each field.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

/**
 * Prices, stock and salesVolume are strings, so any arithmetic must parse them first.
 */
data class CouponProductX(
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
