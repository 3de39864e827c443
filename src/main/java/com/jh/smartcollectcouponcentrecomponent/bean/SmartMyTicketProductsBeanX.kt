/*
 * Holds a product's id, picture and price, all kept as strings.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

data class SmartMyTicketProductsBeanX(
        val id: String,
        val picture: String,
        val price: String
)
