/*
 * Holds a list of search result items and an integer total.
 */
package com.jh.smartecommsearchcomponent.bean

data class Data(
    val items: List<Item>,
    val total: Int
)
