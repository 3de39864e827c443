/*
 * Getter-only bean. The mode list screen shows toString in each row and passes the other fields on
 * when a row is tapped.
 */
package com.jh.jhpay.bean;

/** One scan-to-pay mode of an order: its name, icon, QR image (Base64) and price. */
public class ScanQrPayModeBean {
    private int payMode;
    private String name;
    private String icon;
    private String scanInfo;
    private String price;
    private String shopId;

    public int getPayMode() {
        return payMode;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getScanInfo() {
        return scanInfo;
    }

    public String getPrice() {
        return price;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public String toString() {
        // Row text: name "A" and price "12.00" give "A  ¥12.00"; a null field prints as "null".
        return name + "  ¥" + price;
    }
}
