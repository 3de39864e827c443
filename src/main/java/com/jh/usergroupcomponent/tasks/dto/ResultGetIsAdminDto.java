/*
 * Tells whether the caller is an organisation admin and carries a set of URL strings. These are
 * nested as Data, then UgmAppUrlSettings, inside the usual invocation id, completion flag and
 * exception message. Both nested classes are inner, not static, so each instance is tied to an
 * enclosing object and serializes it along with itself.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;

/**
 * @功能描述: 判断是否是组织管理员请求返回实体
 **/
public class ResultGetIsAdminDto implements Serializable {

    private String InvokeId;
    private String ExceptionMsg;
    private boolean IsCompleted;
    /**
     * Null until set, in which case both the admin flag and the URL settings are unreachable.
     */
    private ResultGetIsAdminBean Data;

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public ResultGetIsAdminBean getData() {
        return Data;
    }

    public void setData(ResultGetIsAdminBean Data) {
        this.Data = Data;
    }

    public class ResultGetIsAdminBean implements Serializable {

        /**
         * Defaults to false, so an absent value reads as not an admin.
         */
        private boolean IsOrgAdmin;
        /**
         * May be null even when Data is present, so each URL read needs a check on this field
         * first.
         */
        private ResultGetIsAdminUgmAppUrl UgmAppUrlSettings;

        public boolean isOrgAdmin() {
            return IsOrgAdmin;
        }

        public void setOrgAdmin(boolean orgAdmin) {
            IsOrgAdmin = orgAdmin;
        }

        public ResultGetIsAdminUgmAppUrl getUgmAppUrlSettings() {
            return UgmAppUrlSettings;
        }

        public void setUgmAppUrlSettings(ResultGetIsAdminUgmAppUrl UgmAppUrlSettings) {
            this.UgmAppUrlSettings = UgmAppUrlSettings;
        }

        /**
         * Holds four URL strings; building one by hand needs an enclosing bean, as in bean.new
         * ResultGetIsAdminUgmAppUrl().
         */
        public class ResultGetIsAdminUgmAppUrl  implements Serializable {

            private String MyVerifyListUrl;
            private String InviteNoLoginUrl;
            private String CreateGroupUrl;
            private String EditGroupUrl;

            public String getMyVerifyListUrl() {
                return MyVerifyListUrl;
            }

            public void setMyVerifyListUrl(String MyVerifyListUrl) {
                this.MyVerifyListUrl = MyVerifyListUrl;
            }

            public String getInviteNoLoginUrl() {
                return InviteNoLoginUrl;
            }

            public void setInviteNoLoginUrl(String InviteNoLoginUrl) {
                this.InviteNoLoginUrl = InviteNoLoginUrl;
            }

            public String getCreateGroupUrl() {
                return CreateGroupUrl;
            }

            public void setCreateGroupUrl(String CreateGroupUrl) {
                this.CreateGroupUrl = CreateGroupUrl;
            }

            public String getEditGroupUrl() {
                return EditGroupUrl;
            }

            public void setEditGroupUrl(String EditGroupUrl) {
                this.EditGroupUrl = EditGroupUrl;
            }
        }
    }
}
