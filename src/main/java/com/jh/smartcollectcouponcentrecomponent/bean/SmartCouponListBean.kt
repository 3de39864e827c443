package com.jh.smartcollectcouponcentrecomponent.bean

/**
 *  @des: 优惠券列表响应类
 */
data class SmartCouponListBean(
    val items: List<Item>,
    val total: Int
)
