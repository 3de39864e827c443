/*
 * Getter-only bean filled from the reply. The seconds count is 0 if absent, and the info screen
 * reads only the link name.
 */
package com.jh.jhpay.bean;

/** An order's pay-mode info: the link shown after paying, and for how many seconds. */
public class PayModeInfoBean {
    private String successedUrl;
    private String successedLinkName;
    private int successedLinkSeconds;

    public String getSuccessedUrl() {
        return successedUrl;
    }

    public String getSuccessedLinkName() {
        return successedLinkName;
    }

    public int getSuccessedLinkSeconds() {
        return successedLinkSeconds;
    }
}
