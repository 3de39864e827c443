/*
 * Builds payment and order URLs from two configured base addresses: a token-refresh base and the
 * ShopGoodsAddress base that HttpUtils also uses. Order ids are concatenated as given, either as
 * an orderId query parameter or as a path segment.
 */
package com.jh.jhpay.net;

import com.jh.common.app.application.AddressConfig;

public class Conf {
    private static String getRefreshTokenUrl() {
        return AddressConfig.getInstance().getAddress(
                "NewRestaurantOrderMealRefreshToken");
    }

    /**
     * Both token URLs share the private refresh base.
     */
    public static String getTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/Refresh";
    }

    public static String getNewRefreshTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/GetNewRefreshToken";
    }

    private static String getMainUrl() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
    }

    public static String getPayModeInfo(String orderId) {
        return getMainUrl() + "pgs/api/PayOnline/GetPaymentModeByOrderId?orderId=" + orderId;
    }

    public static String getScanQrPayModeInfo(String orderId) {
        return getMainUrl() + "pgs/api/PayOnline/GetScanQRPaymentModeByOrderId?orderId=" + orderId;
    }

    public static String getPayInfo() {
        return getMainUrl() + "pgs/api/PayOnline/ConfirmPayWayAsync";
    }

    public static String handleOperation(String orderId) {
        return getMainUrl() + "oap/api/OrderManage/operation/" + orderId;
    }

    public static String getPayStatus(String orderId) {
        // For orderId "42", the result is the base followed by "oap/api/OrderManage/42/State".
        return getMainUrl() + "oap/api/OrderManage/" + orderId + "/State";
    }
}
