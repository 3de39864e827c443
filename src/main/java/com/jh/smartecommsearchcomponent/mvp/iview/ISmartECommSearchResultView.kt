/*
 * Callbacks for the search results screen: suggestion strings for a typed key, a possibly null
 * product page, and the stock, price and shop filter.
 */
package com.jh.smartecommsearchcomponent.mvp.iview

import com.jh.basic.IView
import com.jh.smartecommsearchcomponent.bean.Shop
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean

interface ISmartECommSearchResultView : IView {
    fun handleSuggestionKeyWord(key: String, suggestionStr: MutableList<String>)
    fun getSearchProList(mSmartECommSearchProBean: SmartECommSearchProBean?)
    /**
     * Selected shops arrive twice, as an id string and as Shop objects.
     */
    fun handleScreen(
        hasStock: Boolean,
        minPrice: String,
        maxPrice: String,
        shopIds: String,
        selectShopInfo: MutableList<Shop>
    )
}
