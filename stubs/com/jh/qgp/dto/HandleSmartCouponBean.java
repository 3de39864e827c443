package com.jh.qgp.dto;

/** Stand-in for the maker's claim reply: whether the coupon is now the user's, its state, a message. */
public class HandleSmartCouponBean {
    private boolean isReceive;
    private String useState;
    private String message;

    public boolean isReceive() {
        return isReceive;
    }

    public String getUseState() {
        return useState;
    }

    public String getMessage() {
        return message;
    }
}
