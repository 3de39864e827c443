/*
 * Request object with only a login app id, a user id, InvokeId and CallerBiz, and plain accessors.
 * Unlike most sibling requests it carries no org or group id.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

/**
 * 获取门店权限
 * /Mobile/AppGroupManage/GetPermissionByAppId
 */

public class ReqStorePermissionDatas implements Serializable {

    /**
     * All four fields are null until set, and nothing validates them.
     */
    private String LoginAppId;
    private String UserId;
    private String InvokeId;
    private String CallerBiz;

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
