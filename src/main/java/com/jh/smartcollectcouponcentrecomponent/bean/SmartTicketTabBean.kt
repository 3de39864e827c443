/*
 * Carries a coupon tab's count, name and type as one immutable value.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

data class SmartTicketTabBean(val count: Int, val name: String, val type: String)
