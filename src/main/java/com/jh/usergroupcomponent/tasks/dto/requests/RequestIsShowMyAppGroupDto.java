/*
 * Carries user, org, group and login app ids plus InvokeId and CallerBiz as plain strings, with
 * getters and setters that store and return values unchanged.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

/**
 * 是否显示我的应用商圈
 */

public class RequestIsShowMyAppGroupDto implements Serializable {


    /**
     * Fields start null. The accessors below are listed in a different order from these
     * declarations, which changes nothing at runtime.
     */
    private String UserId;
    private String OrgId;
    private String GroupId;
    private String LoginAppId;
    private String InvokeId;
    private String CallerBiz;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getLoginAppId() {
        return LoginAppId;
    }

    public void setLoginAppId(String loginAppId) {
        LoginAppId = loginAppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

    public String getCallerBiz() {
        return CallerBiz;
    }

    public void setCallerBiz(String callerBiz) {
        CallerBiz = callerBiz;
    }
}
