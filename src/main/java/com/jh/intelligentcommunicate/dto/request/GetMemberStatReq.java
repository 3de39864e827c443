/*
 * Set-only bean for the member-count request. It takes the same AppId, StoreId and UserId as the
 * other requests, plus the Account that the list request also sends.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for a store's member counts. Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class GetMemberStatReq {
    private String AppId;
    private String StoreId;
    private String Account;
    private String UserId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
