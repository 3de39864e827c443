/*
 * Builds goods-service request URLs from the address configured under "ShopGoodsAddress". The
 * product list URL also adds the store, user role and area values, read from shared app helpers
 * each time it is built.
 */
package com.jh.smartecommproclassifycomponent.mvp;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.qgp.utils.SmartLBSUtils;
import com.jh.qgp.utils.Utils;

public class Conf {

	/**
	 * Looked up on every call. Paths are appended straight after it, so the configured address has
	 * to end with a slash.
	 */
	private static String getMainUrl() {
		return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
	}

	/* 智能电商商品分类列表接口 */
	public static String getProClassifyUrl(String appId) {
		return getMainUrl() + "api/Categories/all?appId=" + appId;
	}

	/* 智能电商商品列表接口 */
	public static String getProListUrl(String code, String categoryId, int page, String sorting, int pageSize) {
		// limit and page always appear; each other parameter is added only when non-empty.
		// Example: pageSize 20, categoryId "12", page 2, empty code and sorting gives base +
		// "api/Products?limit=20&categoryIds=12&page=2", followed by any storeId, roleName and
		// areaCode.
		StringBuilder builder = new StringBuilder();
		builder.append(getMainUrl());
		builder.append("api/Products");
		builder.append("?limit=").append(pageSize);//每页数量
		//根据智能电商分类的key获取商品
		if (!TextUtils.isEmpty(categoryId)) {
			builder.append("&categoryIds=").append(categoryId);
		}
		if (!TextUtils.isEmpty(code)) {
			builder.append("&categoryCode=").append(code);
		}
		if (!TextUtils.isEmpty(sorting)) {
			builder.append("&sorting=").append(sorting);
		}
		builder.append("&page=").append(page);
		String storeId = Utils.getStoreId();
		if (!TextUtils.isEmpty(storeId)) {
			builder.append("&storeId=").append(storeId);
		}
		String userRole = Utils.getUserRole();
		if (!TextUtils.isEmpty(userRole)) {
			builder.append("&roleName=").append(userRole);
		}
		if (!TextUtils.isEmpty(SmartLBSUtils.getInstance().getSmartAdCode())) {
			builder.append("&areaCode=").append(SmartLBSUtils.getInstance().getSmartAdCode());
		}
		return builder.toString();
	}
}
