/*
 * Declares the data calls behind the search screens: hot keywords for a shop, suggestions for a
 * typed key, a filtered product search page and a coupon product page, each answering through an
 * ICallBack rather than a return value.
 */
package com.jh.smartecommsearchcomponent.mvp.imodel

import com.jh.basic.IModel
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommsearchcomponent.bean.SmartCollectCouponProBean
import com.jh.smartecommsearchcomponent.bean.SmartECommKeyWordBean
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean

interface ISmartECommSearchModel : IModel {
    fun getHotKeyWord(shopId: String, mICallBack: ICallBack<List<SmartECommKeyWordBean>>)
    fun getSuggestionHotKeyWord(key: String, mICallBack: ICallBack<List<SmartECommKeyWordBean>>)
    /**
     * Takes every search filter at once, with prices and shop ids passed as strings, and the
     * implementation forwards them in this same order into the request URL.
     */
    fun getSearchProList(
        hasStock: Boolean,
        key: String,
        limit: Int,
        maxPrice: String,
        minPrice: String,
        page: Int,
        shopIds: String,
        sorting: String,
        shopCategory: String,
        activityType: String,
        couponId: String,
        mICallBack: ICallBack<SmartECommSearchProBean>
    )

    /**
     * Coupon variant with no keyword, shop or category filter, answered with a
     * SmartCollectCouponProBean instead of the search bean.
     */
    fun getSearchCouponProList(
        couponId: String,
        hasStock: Boolean,
        limit: Int,
        maxPrice: String,
        minPrice: String,
        page: Int,
        sorting: String,
        mICallBack: ICallBack<SmartCollectCouponProBean>
    )
}
