/*
 * Describes one product: every price is kept as a string next to its display name, along with
 * stock, minimum order quantity, discount tags and the owning shop's id and name.
 */
package com.jh.smartecommsearchcomponent.bean

import com.jh.qgp.dto.DiscountTagsBean

data class Item(
    val discountPrice: String,
    val discountPriceName: String,
    val id: String,
    val isMultiSku: Boolean,
    val marketPrice: String,
    val marketPriceName: String,
    val miniOrderQuantity: Int,
    val name: String,
    val picture: String,
    val price: String,
    val shopId: String,
    val shopName: String,
    val stock: Int,
    val discountTags: List<DiscountTagsBean>,
    val couponPrice: String,
    val couponRemainPrice: String,
    val exchangePrice: String,
    val disableCar: Boolean
)
