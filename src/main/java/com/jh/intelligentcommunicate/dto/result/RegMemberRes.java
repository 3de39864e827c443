/*
 * Only the outcome and its text come back; the reply holds no member data.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * Result of registering a member.
 */
public class RegMemberRes {
    private String Message;
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }
}
