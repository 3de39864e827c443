/*
 * Carries one page of the user's coupons, with an overall total and per-state counts, all as
 * strings.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

data class SmartMyCouponListBean(
        val expiredTotal: String,
        val items: List<ItemX>,
        val total: String,
        val unusedTotal: String,
        val usedTotal: String
)
