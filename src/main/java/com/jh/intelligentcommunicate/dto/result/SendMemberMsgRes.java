/*
 * Carries the reply to sending a member message: a message text, a success flag, a code and two
 * status values typed as Object, each with a plain getter and setter.
 */
package com.jh.intelligentcommunicate.dto.result;

public class SendMemberMsgRes {

    private String Message;
    private boolean IsSuccess;
    private String Code;
    private Object StatusCode;
    private Object ResultCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * A new instance holds false here until it is set, so a reply that never sets the flag reads
     * as a failure.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Object StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getResultCode() {
        return ResultCode;
    }

    public void setResultCode(Object ResultCode) {
        this.ResultCode = ResultCode;
    }
}
