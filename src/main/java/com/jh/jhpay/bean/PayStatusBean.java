/*
 * Serializable, so it can travel in an Intent or Bundle; both fields are read-only here.
 */
package com.jh.jhpay.bean;

import java.io.Serializable;

/** An order's pay state. */
public class PayStatusBean implements Serializable {
    private String orderId;
    private boolean isPaySuccess;

    public String getOrderId() {
        return orderId;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }
}
