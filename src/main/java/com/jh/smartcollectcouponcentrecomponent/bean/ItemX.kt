/*
 * Groups a list of Data entries under one shop id.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

data class ItemX(
    val data: List<Data>,
    val shopId: String
)
