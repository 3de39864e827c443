/*
 * Holds a boolean answer in Data, together with the completion flag, invocation id and exception
 * message of a response.
 */
package com.jh.usergroupcomponent.tasks.dto;

import java.io.Serializable;

/**
 * @功能描述: 判断交互用户组是否显示的Dto类
 **/
public class GetIsShowMyAppGroupDto implements Serializable {

    /**
     * Defaults to false when unset, so a missing answer reads the same as an explicit no.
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

    /**
     * The accessor is isCompleted, not isIsCompleted as in some sibling DTOs.
     */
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
