/*
 * Request object naming two users, UserId and TargetUserId, together with org, group and login app
 * ids and the InvokeId and CallerBiz strings. Accessors store and return values unchanged, with no
 * checks.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

public class ReqRemoveUserFromGroupDto implements Serializable{
    /**
     * UserId and TargetUserId are independent fields. Nothing checks that they differ or that
     * either is non-null, so a request naming the same id twice is kept as built.
     */
    private String UserId;
    private String TargetUserId;
    private String OrgId;
    private String GroupId;
    private String LoginAppId;
    private String InvokeId;
    private String CallerBiz;

    /**
     * The accessors appear in a different order from the fields. This has no effect on behaviour.
     */
    public String getTargetUserId() {
        return TargetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        TargetUserId = targetUserId;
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
