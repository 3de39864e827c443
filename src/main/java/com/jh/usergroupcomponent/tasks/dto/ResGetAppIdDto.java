/*
 * Response holder whose Data is a nested bean of app id, org id and admin flag, wrapped with the
 * usual invocation id, completion flag and exception message.
 */
package com.jh.usergroupcomponent.tasks.dto;

/**
 * Unlike most sibling DTOs, it does not implement Serializable, and neither does its DataBean.
 */
public class ResGetAppIdDto {

    private DataBean Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean IsCompleted) {
        this.IsCompleted = IsCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    /**
     * Static, so it can be created without an enclosing ResGetAppIdDto instance.
     */
    public static class DataBean {

        private String AppId;
        /**
         * Defaults to false, so an unset flag reads as non-admin.
         */
        private boolean IsAdmin;
        private String OrgId;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public String getOrgId() {
            return OrgId;
        }

        public void setOrgId(String OrgId) {
            this.OrgId = OrgId;
        }
    }
}
