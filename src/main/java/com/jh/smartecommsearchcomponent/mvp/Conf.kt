/*
 * Builds request URLs for hot words, keyword suggestions, product search and coupon product
 * listing, each as a lambda that takes query values and returns a String. Every URL starts from
 * one base address loaded from AddressConfig, and arguments are interpolated straight into the
 * query. Both list builders send hasStock only when it is true and omit it otherwise. Both also
 * append the current ad code from SmartLBSUtils. The coupon builder uses capitalized parameter
 * names under the sms/api path and sends no role or store id.
 */
package com.jh.smartecommsearchcomponent.mvp

import com.jh.common.app.application.AddressConfig
import com.jh.qgp.utils.SmartLBSUtils
import com.jh.qgp.utils.Utils

/**
 * Resolved on first access by any builder and cached for the life of the process, so a later
 * change to the ShopGoodsAddress entry is not picked up. Each path is appended directly after this
 * value with no separator added.
 */
private val MAIN_URL: String by lazy {
    AddressConfig.getInstance().getAddress("ShopGoodsAddress")
}

/**
 *  获取热门词语(
 *                                                    shopId   商城ID
 *                                            )
 */
val SMART_ECOMM_SEARCH_HOT_KEYWORD: (shopId: String) -> String = { shopId ->
    "${MAIN_URL}api/Products/HotWords?shopId=$shopId"
}

/**
 *  拉取搜索关键字提示(
 *                                                    key 搜索关键字
 *                                            )
 */
val SMART_ECOMM_SUGGESTIONS_KEYWORD: (key: String) -> String = { key ->
    "${MAIN_URL}api/Products/Suggestions?key=$key"
}

/**
 *  获取商城搜索商城列表(
 *                                                    hasStock 是否有库存产品
 *                                                    key 搜索的关键词
 *                                                    limit 获取的数量
 *                                                    maxPrice 最高价格
 *                                                    minPrice 最低价格
 *                                                    page 页码
 *                                                    shopIds 店铺id
 *                                                    sorting 排序
 *                                                    shopCategory 店铺分类
 *                                                    activityType 店铺或到店活动类型
                                                    couponId 优惠券id
 *                                            )
 */
val SMART_ECOMM_SEARCH_PRO_LIST: (hasStock: Boolean, key: String, limit: Int, maxPrice: String, minPrice: String, page: Int, shopIds: String, sorting: String, shopCategory: String, activityType: String, couponId: String) -> String = { hasStock, key, limit, maxPrice, minPrice, page, shopIds, sorting, shopCategory, activityType, couponId ->
    var url =
        if (hasStock) {
            "${MAIN_URL}api/Products/Search?hasStock=$hasStock&key=$key&limit=$limit&maxPrice=$maxPrice&minPrice=$minPrice&page=$page&roleName=${Utils.getUserRole()}&shopIds=${shopIds}&sorting=$sorting&storeId=${Utils.getStoreId()}&shopCategory=$shopCategory&areaCode=${SmartLBSUtils.getInstance().getSmartAdCode()}"
        } else {
            "${MAIN_URL}api/Products/Search?key=$key&limit=$limit&maxPrice=$maxPrice&minPrice=$minPrice&page=$page&roleName=${Utils.getUserRole()}&shopIds=${shopIds}&sorting=$sorting&storeId=${Utils.getStoreId()}&shopCategory=$shopCategory&areaCode=${SmartLBSUtils.getInstance().getSmartAdCode()}"
        }
    url = if (activityType.isNotBlank()) {
        "$url&activityType=$activityType"
    } else {
        // An activityType that is empty or only whitespace leaves url unchanged, so the parameter
        // is left out. A value such as "5" adds "&activityType=5" after areaCode. The role, store
        // id and ad code above are read fresh on every call.
        url
    }

    url = if (couponId.isNotBlank()) {
        "$url&couponId=$couponId"
    } else {
        // couponId goes through the same blank check and is always appended last, after
        // activityType when both are present, giving a tail like
        // "&areaCode=X&activityType=5&couponId=9".
        url
    }

    url
}

/**
 *  优惠券下产品列表(
 *                                                          couponId 优惠券id
 *                                                          hasStock 是否有库存产品
 *                                                          limit 获取的数量
 *                                                          maxPrice 最高价格
 *                                                          minPrice 最低价格
 *                                                          page 页码
 *                                                          sorting	排序
 *                                            )
 */
val COUPON_PRO_LIST: (couponId: String, hasStock: Boolean, limit: Int, maxPrice: String, minPrice: String, page: Int, sorting: String) -> String = { CouponId, hasStock, limit, maxPrice, minPrice, page, sorting ->
    if (hasStock){
        "${MAIN_URL}sms/api/Coupon/Products?CouponId=$CouponId&HasStock=$hasStock&Limit=$limit&MaxPrice=$maxPrice&MinPrice=$minPrice&Page=$page&Sorting=$sorting&AreaCode=${SmartLBSUtils.getInstance().getSmartAdCode()}"
    }else{
        "${MAIN_URL}sms/api/Coupon/Products?CouponId=$CouponId&Limit=$limit&MaxPrice=$maxPrice&MinPrice=$minPrice&Page=$page&Sorting=$sorting&AreaCode=${SmartLBSUtils.getInstance().getSmartAdCode()}"
    }
}
