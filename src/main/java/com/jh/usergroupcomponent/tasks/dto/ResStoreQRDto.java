/*
 * Holds a string Data with invocation id, completion flag and exception message; unlike most
 * siblings, it is not Serializable.
 */
package com.jh.usergroupcomponent.tasks.dto;

public class ResStoreQRDto {

    private String Data;
    private String InvokeId;
    /**
     * False until set, so an unfilled or partial response reads as not completed.
     */
    private boolean IsCompleted;
    private String ExceptionMsg;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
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
}
