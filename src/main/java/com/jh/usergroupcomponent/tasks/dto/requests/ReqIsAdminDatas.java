/*
 * Request object of six string fields (user, org, group and login app ids, InvokeId, CallerBiz)
 * with plain accessors and no validation. It has the same fields as ReqVerifyCountDatas and
 * ReqMyAppGroupDatas but is a separate type, so changing one leaves the others as they are.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

/**
 * 验证是否是管理员
 * /Mobile/AppGroupManage/GetIsAdmin
 */

public class ReqIsAdminDatas implements Serializable {
    /**
     * There is no constructor, so a new instance starts with every field null until its setter is
     * called.
     */
    private String UserId;
    private String OrgId;
    private String GroupId;
    private String LoginAppId;
    private String InvokeId;
    private String CallerBiz;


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
