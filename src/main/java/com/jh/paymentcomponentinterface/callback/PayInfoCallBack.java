/*
 * Implemented by the caller and handed to IOpenPayManager.openPayManager.
 */
package com.jh.paymentcomponentinterface.callback;

/** Hears how paying an order went: the server's reply, or why it failed. */
public interface PayInfoCallBack {
    void success(String payInfo);

    void fail(String errMsg);
}
