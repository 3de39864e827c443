/*
 * Holds an integer count in Data with the usual invocation id, completion flag and exception
 * message.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;

public class ResultGetVerifyCountDto implements Serializable {

    /**
     * A primitive int, so an unset count reads as 0, the same as a real count of zero.
     */
    private int Data;
    private boolean IsCompleted;
    private String InvokeId;
    private String ExceptionMsg;

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    public int getData() {
        return Data;
    }

    public void setData(int Data) {
        this.Data = Data;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }
}
