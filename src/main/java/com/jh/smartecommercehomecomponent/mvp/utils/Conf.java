/*
 * Each path is appended to the ShopGoodsAddress base from the address registry, which is read
 * afresh on every call.
 */
package com.jh.smartecommercehomecomponent.mvp.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * The goods server's paths used by the home screen ("ShopGoodsAddress" base, ending in a slash).
 */
public class Conf {
    private static String getMainUrl() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
    }

    /* 首页分类商品列表 */
    public static String getProductList(String code, int page, int limit) {
        // Code 'c1', page 2 and limit 20 give the base plus
        // 'api/Products?limit=20&categoryCode=c1&page=2'; the values are inserted as they are.
        return getMainUrl() + "api/Products?limit=" + limit + "&categoryCode=" + code + "&page=" + page;
    }

    /* 地图推荐店铺的商品和优惠券 */
    public static String getMapRecommendStoreGoods() {
        return getMainUrl() + "api/Shops/RecommendGoods";
    }
}
