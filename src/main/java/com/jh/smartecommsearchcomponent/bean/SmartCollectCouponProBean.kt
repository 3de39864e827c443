/*
 * Bundles a titled list of ItemX entries with a separate integer total.
 */
package com.jh.smartecommsearchcomponent.bean

data class SmartCollectCouponProBean (
        val items: List<ItemX>,
        val total: Int,
        val title: String
)
