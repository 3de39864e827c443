package com.jh.liveinterface.dto;

/**
 * Stand-in for the live component's store bean (that component's interface package is not in
 * this repo): the store a user picked, cached as JSON under "store_cache_" + user id.
 */
public class StoreBaseInfo {
    private String storeId;
    private String storeName;
    private String storeUrl;
    private String shopAppId;
    private String orgId;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public String getOrgId() {
        return orgId;
    }
}
