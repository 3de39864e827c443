/*
 * Starts payment flows for an order behind the IOpenPayManager interface. Both openPayManager
 * overloads first send a logged-out user to LoginActivity and stop. Otherwise, one hands the order
 * to PayEntryUtil, and the other builds a PayRequestBean for a given pay mode and passes it to
 * PayHttpUtils. openPaymentCenter picks a screen by payOCUIType and then finishes the calling
 * activity. For type 2 it first asks the server for the order's pay-mode info and opens
 * PayStatusActivity from the reply.
 */
package com.jh.jhpay.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpay.bean.PayModeInfoBean;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.jhpay.net.Conf;
import com.jh.jhpay.payentry.PayEntryUtil;
import com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

public class OpenPayManager implements IOpenPayManager {

    @Override
    public void openPayManager(Activity context, String orderId,
            PayInfoCallBack infoCallBack) {
        // No callback is invoked when the user is not logged in; the caller only sees the login
        // screen.
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        PayEntryUtil entryUtil = new PayEntryUtil();
        entryUtil.PayEntryMet(context, orderId, infoCallBack);
    }

    @Override
    public void openPayManager(Activity context, String orderId, int payMode,
            PayInfoCallBack payInfoCallBack) {
        if (!ILoginService.getIntance().isUserLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }
        // Only modes 1 and 2 are accepted; any other value shows a toast and returns without a
        // request or callback.
        if (payMode != 1 && payMode != 2) {
            BaseToast.getInstance(context, "支付方式不正确")
                    .show();
            return;
        }
        PayRequestBean payBean = new PayRequestBean();
        payBean.setOrderId(orderId);
        // The pay method is fixed at 20 for both modes; only the pay mode differs.
        payBean.setPayMothed(20);
        // Maps the caller's mode to the server's mode, so 1 becomes 10 and 2 becomes 20; the
        // caller's payMode is also passed on to getPayInfoMet.
        if (1 == payMode) {// 余额支付
            payBean.setPayMode(10);
        } else {
            payBean.setPayMode(20);// 库来宝支付
        }
        PayHttpUtils payHttp = new PayHttpUtils();
        payHttp.getPayInfoMet(context, payBean, payMode, payInfoCallBack);
    }


    @Override
    public void openPaymentCenter(Context context, String orderSource,
            String orderListUrl, String paymentLinkRefUrl, int payOCUIType, String orderId) {
        // Type 1 opens the pay-mode screen, with null or empty URLs replaced by "".
        if (payOCUIType == 1) {
            PayModeInfoActivity.openPayModeInfoActivity(context, orderSource,
                    TextUtils.isEmpty(orderListUrl) ? "" : orderListUrl, TextUtils.isEmpty(paymentLinkRefUrl) ? "" : paymentLinkRefUrl, orderId);
        } else if (payOCUIType == 2) {
            if (payOCUIType == 2) {
                // For type 2 the status screen opens later, from the network callback, after this
                // method has already finished the activity.
                getPayModeInfo(context, orderSource,
                        orderListUrl, paymentLinkRefUrl, payOCUIType, orderId);
            } else {
                PayStatusActivity.openPayStatusActivity(context, orderSource,
                        TextUtils.isEmpty(orderListUrl) ? "" : orderListUrl, TextUtils.isEmpty(paymentLinkRefUrl) ? "" : paymentLinkRefUrl, payOCUIType, orderId, "", "", -1);
            }

        }
        ((Activity) context).finish();
    }


    @Override
    public void openPayCodeScanModeInfoActivity(Context context,
            String orderSource, String orderListUrl,
            String paymentLinkRefUrl) {
        // Unlike openPaymentCenter, this passes the URLs through unchanged and does not finish the
        // caller.
        PayCodeScanModeInfoActivity.openPayCodeScanModeInfoActivity(context,
                orderSource, orderListUrl, paymentLinkRefUrl);
    }

    /**
     * Asks the server for the order's pay-mode info. On failure, an empty reply, or an empty success URL,
     * the status screen opens with an empty link name and URL and -1 seconds. Otherwise it gets
     * the server's link name, URL and seconds.
     */
    private void getPayModeInfo(Context mContext, String orderSource,
            String orderListUrl, String paymentLinkRefUrl, int payOCUIType, String orderId) {
        NetWorkGetHelper helper = NetWorkGetHelper.getInstance();
        // The URL comes from Conf.getPayModeInfo, which appends orderId as a query parameter; the
        // reply is parsed into PayModeInfoBean.
        helper.getJsonObject(Conf.getPayModeInfo(orderId), null).enqueue(new GsonResponseHandler<PayModeInfoBean>() {
            @Override
            public void onFailure(int statusCode, String error) {
                PayStatusActivity.openPayStatusActivity(mContext, orderSource,
                        TextUtils.isEmpty(orderListUrl) ? "" : orderListUrl, TextUtils.isEmpty(paymentLinkRefUrl) ? "" : paymentLinkRefUrl, payOCUIType, orderId, "", "", -1);
            }

            @Override
            public void onSuccess(int statusCode, PayModeInfoBean payModeInfo) {
                if (payModeInfo == null || TextUtils.isEmpty(payModeInfo.getSuccessedUrl())) {
                    PayStatusActivity.openPayStatusActivity(mContext, orderSource,
                            TextUtils.isEmpty(orderListUrl) ? "" : orderListUrl, TextUtils.isEmpty(paymentLinkRefUrl) ? "" : paymentLinkRefUrl, payOCUIType,
                            orderId, "", "", -1);
                } else {
                    PayStatusActivity.openPayStatusActivity(mContext, orderSource,
                            TextUtils.isEmpty(orderListUrl) ? "" : orderListUrl, TextUtils.isEmpty(paymentLinkRefUrl) ? "" : paymentLinkRefUrl, payOCUIType, orderId, payModeInfo.getSuccessedLinkName(), payModeInfo.getSuccessedUrl(), payModeInfo.getSuccessedLinkSeconds());
                }
            }
        });
    }
}
