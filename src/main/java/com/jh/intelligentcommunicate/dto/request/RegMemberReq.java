/*
 * Set-only bean whose six fields are all strings. The caller formats Phone, Birth and Sex into
 * text before setting them, and unset fields stay null.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Registers a member. Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class RegMemberReq {
    private String AppId;
    private String StoreId;
    private String UserId;
    private String Phone;
    /**
     * Plain text; nothing here checks its format.
     */
    private String Birth;
    private String Sex;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public void setBirth(String Birth) {
        this.Birth = Birth;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }
}
