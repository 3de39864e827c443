/*
 * Holds a boolean Data with the usual invocation id, completion flag and exception message.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;

public class ResultStorePermissionDto implements Serializable {

    /**
     * Primitive, so it is false unless set, whether or not a value was ever supplied.
     */
    private boolean Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    /**
     * Named isIsCompleted, unlike the isCompleted accessor in several sibling DTOs, so shared code
     * cannot call one name on both.
     */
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
}
