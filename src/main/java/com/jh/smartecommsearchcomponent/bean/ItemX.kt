/*
 * Holds one product entry as an immutable value: ids, names and modification info, prices kept as
 * strings, monthly sales, stock and minimum order quantity as integers, a list of discount tags,
 * and a flag that blocks adding to the cart. Nothing here parses, computes or validates these
 * values.
 */
package com.jh.smartecommsearchcomponent.bean

import com.jh.qgp.dto.DiscountTagsBean

/**
 * Every property is a non-null val in the constructor, so the generated equals, hashCode and copy
 * compare and carry all of them.
 */
data class ItemX (
        val appId: String,
        val appName: String,
        val couponId: String,
        val id: String, /**
         * 是否多规格
         */
        val isMultiSku: Boolean,
        val marketPrice: String, /**
         * 修改人
         */
        val modifiedBy: String, /**
         * 修改时间
         */
        val modifiedOn: String, /**
         * 商品id
         */
        val productId: String, /**
         * 商品名称
         */
        val productName: String, /**
         * 商品图片
         */
        val productPic: String, /**
         * 商品价格
         */
        val productPrice: String, /**
         * 月销量
         */
        val salesVolume: Int, /**
         * 库存
         */
        val stock: Int, /**
         * 分类id
         */
        val subId: String, /**
         * 上传时间
         */
        val subTime: String,
        val miniOrderQuantity: Int,

        val discountTags: List<DiscountTagsBean>,
        val discountPriceName: String,
        val couponPrice: String,
        val couponRemainPrice: String,
        val exchangePrice: String,
        val///是否禁止加车
        disableCar: Boolean
)
