package com.jh.smartecommsearchcomponent.bean

/** A shop among the search results' filter choices. */
data class Shop(val id: String, val name: String)
