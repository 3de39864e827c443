/*
 * Response holder for a string Data with an IsSuccess, Message and StatusCode envelope, instead of
 * the IsCompleted and ExceptionMsg fields used elsewhere.
 */
package com.jh.usergroupcomponent.tasks.dto;

public class ResGetOrgIdDto {

    private String Data;
    private boolean IsSuccess;
    private String Message;
    /**
     * Kept as a String, so any numeric comparison needs a parse first.
     */
    private String StatusCode;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }
}
