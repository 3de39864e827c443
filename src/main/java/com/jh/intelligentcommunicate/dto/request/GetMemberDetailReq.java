/*
 * Set-only bean filled by the caller. It has the same four keys as the delete request, with ShipId
 * choosing the message whose detail and attachments are wanted.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for one sent message. Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class GetMemberDetailReq {
    private String UserId;
    private String AppId;
    private String StoreId;
    private String ShipId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setShipId(String ShipId) {
        this.ShipId = ShipId;
    }
}
