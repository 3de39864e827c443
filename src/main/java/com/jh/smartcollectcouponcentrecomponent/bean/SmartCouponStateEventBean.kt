package com.jh.smartcollectcouponcentrecomponent.bean

/**
 *  @des: 优惠券状态改变事件通知bean
 */

data class SmartCouponStateEventBean(
    val toBeUsedTotal: String,
    val usedTotal: String,
    val expiredTotal: String
)
