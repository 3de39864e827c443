/*
 * Holds the list of shops offered for filtering.
 */
package com.jh.smartecommsearchcomponent.bean

data class Filter(
    val shops: List<Shop>
)
