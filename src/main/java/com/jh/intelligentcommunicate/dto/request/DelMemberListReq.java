/*
 * Set-only bean that the caller fills with the four ids. ShipId names the message by the same key
 * that each list item carries.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Deletes one sent message. Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class DelMemberListReq {
    private String AppId;
    private String UserId;
    private String StoreId;
    private String ShipId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setShipId(String ShipId) {
        this.ShipId = ShipId;
    }
}
