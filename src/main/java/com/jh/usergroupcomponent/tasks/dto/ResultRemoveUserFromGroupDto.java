/*
 * Reply of the remove-user request: RemoveUserFromGroupTask parses the server text into this type
 * and passes it unchanged to its callback's success.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;

public class ResultRemoveUserFromGroupDto implements Serializable {

    /**
     * A boolean outcome defaulting to false, so an absent value reads the same as an explicit
     * false.
     */
    private boolean Data;
    private boolean IsCompleted;
    private String InvokeId;
    private String ExceptionMsg;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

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
}
