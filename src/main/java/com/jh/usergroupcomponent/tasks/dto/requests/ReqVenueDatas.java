/*
 * Request object carrying a shop app id, user and org ids and one boolean flag, each exposed
 * through plain accessors with no validation.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

/**
 * /Mobile/AppGroupManage/GetAppIdByShopAppId
 */

public class ReqVenueDatas implements Serializable {


    private String ShopAppId;
    private String UserId;
    private String OrgId;
    /**
     * The flag is a primitive boolean, so it reads false until set. Its getter takes the JavaBeans
     * "is" prefix plus the field name, which gives isIsAfterSwitch.
     */
    private boolean IsAfterSwitch;

    public String getShopAppId() {
        return ShopAppId;
    }

    public void setShopAppId(String shopAppId) {
        ShopAppId = shopAppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public boolean isIsAfterSwitch() {
        return IsAfterSwitch;
    }

    public void setIsAfterSwitch(boolean isAfterSwitch) {
        IsAfterSwitch = isAfterSwitch;
    }
}
