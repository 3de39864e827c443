package com.jh.qgp.event;

/** Stand-in for the maker's cart-count event: the change (-1: count again) and its source. */
public class HandleSmartShopCartNumEvent {
    private final int num;
    private final String type;

    public HandleSmartShopCartNumEvent(int num, String type) {
        this.num = num;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public String getType() {
        return type;
    }
}
