/*
 * Entry points that other components call to start the payment screens. The two openPayManager
 * overloads differ only by payMode, and both take a PayInfoCallBack from the caller.
 */
package com.jh.paymentcomponentinterface.callback;

import android.app.Activity;
import android.content.Context;

/** The payment component's openers, as the host's registry hands them out. */
public interface IOpenPayManager {
    void openPayManager(Activity context, String orderId, PayInfoCallBack infoCallBack);

    void openPayManager(Activity context, String orderId, int payMode, PayInfoCallBack payInfoCallBack);

    void openPaymentCenter(Context context, String orderSource, String orderListUrl,
            String paymentLinkRefUrl, int payOCUIType, String orderId);

    void openPayCodeScanModeInfoActivity(Context context, String orderSource, String orderListUrl,
            String paymentLinkRefUrl);
}
