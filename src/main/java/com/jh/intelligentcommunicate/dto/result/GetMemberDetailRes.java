/*
 * Getter-only reply: IsSuccess and Message report the call, and Data holds the message with its
 * attachment list. The nested attachment bean is a separate type from the one the send request
 * uses, so forwarding an attachment means copying each field.
 */
package com.jh.intelligentcommunicate.dto.result;

import java.util.List;

/**
 * One sent message with its attachments.
 */
public class GetMemberDetailRes {
    private String Message;
    private boolean IsSuccess;
    /**
     * Stays null if the reply lacks a Data object.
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

    /** The message. */
    public static class DataDTO {
        private String Title;
        private String Content;
        /**
         * Null if the reply has no AttachList.
         */
        private List<AttachListDTO> AttachList;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public List<AttachListDTO> getAttachList() {
            return AttachList;
        }

        /** One attachment: type "2" image, "3" video, any other a file; the size is display text. */
        public static class AttachListDTO {
            private String AttachName;
            private String AttachLink;
            private String AttachType;
            private String AttachSize;

            public String getAttachName() {
                return AttachName;
            }

            public String getAttachLink() {
                return AttachLink;
            }

            public String getAttachType() {
                return AttachType;
            }

            public String getAttachSize() {
                return AttachSize;
            }
        }
    }
}
