/*
 * Holds an admin flag and a list of app id strings in a static DataBean, wrapped in the usual
 * invocation id, completion flag and exception message.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;
import java.util.List;

public class ResultVenueDatas implements Serializable {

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
     * Static, so it can be created on its own, and Serializable, so the outer object can be
     * serialized together with it.
     */
    public static class DataBean implements Serializable {

        private boolean IsAdmin;
        /**
         * Null when unset, so an empty list and a missing list are different states for callers.
         */
        private List<String> AppIds;

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public List<String> getAppIds() {
            return AppIds;
        }

        public void setAppIds(List<String> AppIds) {
            this.AppIds = AppIds;
        }
    }
}
