/*
 * Getter-only reply filled from JSON. IsSuccess defaults to false, so a reply missing it reads as
 * failure.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * Result of deleting a sent message.
 */
public class DelMemberListRes {
    private String Message;
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }
}
