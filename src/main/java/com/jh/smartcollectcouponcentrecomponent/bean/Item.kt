/*
 * Holds one coupon's fields: its cash values, validity, claim window, shop and linked products. As
 * a MultiItemEntity, it tells a multi-type list adapter which layout to use. Only isReceive and
 * useState can change after the object is built. getItemType returns 2 when the coupon has three
 * or more products and 1 otherwise.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Item(
    val beginTime: String,
    val cash: String,
    val code: String,
    val couponId: String,
    val couponProducts: MutableList<CouponProduct>,
    val couponType: String,
    val description: String,
    val direction: String,
    val effectCash: String,
    val endTime: String,
    val expirationDate: String,
    val id: String,
    val isAfterPay: Boolean,
    val isCentre: Boolean,
    var isReceive: Boolean,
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
    var useState: String,
    val useType: String,
    val userCouponState: String,
    val link: String
) : MultiItemEntity {
    /**
     * For example, three products give type 2, while two products or an empty list give type 1.
     */
    override fun getItemType(): Int {
        return if (couponProducts.size>=3){
            2
        }else{
            1
        }
    }
}
