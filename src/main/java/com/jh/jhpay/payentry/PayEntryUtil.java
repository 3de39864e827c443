/*
 * Builds the pay request for one order with fixed codes and hands it, with payMode 1, to
 * PayHttpUtils, which answers through the callback.
 */
package com.jh.jhpay.payentry;

import android.app.Activity;

import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;

/** Starts paying an order the default way, from the balance. */
public class PayEntryUtil {
    public void PayEntryMet(Activity context, String orderId, PayInfoCallBack callBack) {
        PayRequestBean payBean = new PayRequestBean();
        payBean.setOrderId(orderId);
        // The same code pair is sent for every order started here.
        payBean.setPayMothed(20);
        payBean.setPayMode(10);
        new PayHttpUtils().getPayInfoMet(context, payBean, 1, callBack);
    }
}
