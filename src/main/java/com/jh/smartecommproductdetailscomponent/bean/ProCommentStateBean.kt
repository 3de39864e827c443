package com.jh.smartecommproductdetailscomponent.bean

/** A comment filter tag: its label with the count, and the state it filters by. */
data class ProCommentStateBean(val name: String, val state: Int)
