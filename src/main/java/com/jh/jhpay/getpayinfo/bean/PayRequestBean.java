/*
 * Set-only bean: PayEntryUtil fills all three fields, and PayHttpUtils posts it unchanged to the
 * pay-info address.
 */
package com.jh.jhpay.getpayinfo.bean;

/** Request body that confirms the way an order is paid. */
public class PayRequestBean {
    private String orderId;
    private int payMothed;
    private int payMode;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMothed(int payMothed) {
        this.payMothed = payMothed;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
