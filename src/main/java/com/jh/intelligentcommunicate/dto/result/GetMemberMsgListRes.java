/*
 * Getter-only page reply. The list screen appends Data in the order given and treats a null or
 * short Data as the last page.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One page of the sent messages, newest first.
 */
public class GetMemberMsgListRes {
    private String Message;
    private boolean IsSuccess;
    /**
     * Null when the reply omits it; the list screen then adds nothing and stops paging.
     */
    private List<DataDTO> Data;

    public String getMessage() {
        return Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public List<DataDTO> getData() {
        return Data;
    }

    /** One sent message. */
    public static class DataDTO {
        private String ShipId;
        private String Title;
        private String Content;
        private String SubTime;
        /**
         * Zero when the reply lacks it, because it is a primitive int.
         */
        private int Sendnum;

        public String getShipId() {
            return ShipId;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getSubTime() {
            return SubTime;
        }

        public int getSendnum() {
            return Sendnum;
        }
    }
}
