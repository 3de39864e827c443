/*
 * Posts the request bean to the pay-info address and relays the reply: the raw text on success,
 * and the error text on failure.
 */
package com.jh.jhpay.getpayinfo.network;

import android.app.Activity;

import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.net.Conf;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;

/** Confirms an order's pay way with the server and hands the reply to the caller. */
public class PayHttpUtils {
    /** payMode is the caller's 1 (balance) or 2; the bean already carries the server's code. */
    public void getPayInfoMet(Activity context, PayRequestBean payBean, int payMode, PayInfoCallBack callBack) {
        // The reply is asked for as a String, so it reaches the callback unparsed.
        HttpRequestUtils.postHttpData(payBean, Conf.getPayInfo(), new ICallBack<String>() {
            @Override
            public void success(String reply) {
                callBack.success(reply);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The no-network flag is not passed on; the caller sees only the text.
                callBack.fail(errMsg);
            }
        }, String.class);
    }
}
