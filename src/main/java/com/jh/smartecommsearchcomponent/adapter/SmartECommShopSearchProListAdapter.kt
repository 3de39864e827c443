package com.jh.smartecommsearchcomponent.adapter

/**
 * The shop search results' product list: the same rows, grid cells and empty row as the search
 * results, so it is that adapter under the name the shop screen uses.
 */
typealias SmartECommShopSearchProListAdapter = SmartECommProListAdapter
