/*
 * Getter-only reply: Message and IsSuccess report the call, and Data carries the two counts.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * A store's member counts.
 */
public class GetMemberStatRes {
    private String Message;
    private boolean IsSuccess;
    /**
     * Null when the reply omits it.
     */
    private DataDTO Data;

    public String getMessage() {
        return Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public DataDTO getData() {
        return Data;
    }

    /** Counts as strings: all members and those registered in the last 30 days. */
    public static class DataDTO {
        /**
         * A caller doing arithmetic has to parse it and cope with null or non-numeric text.
         */
        private String Membercount;
        private String Nearcount;

        public String getMembercount() {
            return Membercount;
        }

        public String getNearcount() {
            return Nearcount;
        }
    }
}
