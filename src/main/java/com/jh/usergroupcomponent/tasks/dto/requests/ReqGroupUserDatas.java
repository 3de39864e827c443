/*
 * Holds the fields of a paged request: a page index and size plus user, org, group and login app
 * ids and the InvokeId and CallerBiz strings. Each field has a plain getter and setter with no
 * checks, so any value set, including null or out-of-range numbers, is kept as given.
 */
package com.jh.usergroupcomponent.tasks.dto.requests;

import java.io.Serializable;

public class ReqGroupUserDatas implements Serializable {
    /**
     * Both paging values are ints that stay 0 until set, and nothing enforces a lower or upper
     * bound, so a zero or negative size is kept as is.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * The String fields start as null. No constructor fills them, so a caller must set each one it
     * needs.
     */
    private String UserId;
    private String OrgId;
    private String GroupId;
    private String LoginAppId;
    private String InvokeId;
    private String CallerBiz;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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
