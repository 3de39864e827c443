/*
 * Set-only bean for paging; the caller fills the ids and both page fields before each request.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for one page of the sent messages (PageIndex from 1). Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class GetMemberMsgListReq {
    private String UserId;
    private String AppId;
    private String Account;
    private String StoreId;
    /**
     * An int starting from 1, raised by one for each page the list screen loads.
     */
    private int PageIndex;
    /**
     * Sent as text. The list screen treats any page shorter than 10 as the last, so this size and
     * that count must agree.
     */
    private String PageSize;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }
}
