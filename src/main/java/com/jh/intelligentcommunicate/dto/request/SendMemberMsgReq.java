/*
 * Set-only bean for one outgoing message: the sender's account, id, name and image, the store's id
 * and name, the title and content, and the attachment list. The caller fills every field itself,
 * and nothing here reads the values back or checks them.
 */
package com.jh.intelligentcommunicate.dto.request;

import java.util.List;

/**
 * Sends a message to the store's members. Request body of the member server,
 * in the PascalCase JSON of its result beans.
 */
public class SendMemberMsgReq {
    private String AppId;
    private String UserAccount;
    private String UserId;
    private String UserName;
    private String UserImg;
    private String StoreId;
    private String StoreName;
    private String Title;
    private String Content;
    /**
     * Stays null unless set; it holds one nested bean per attachment.
     */
    private List<AttachListDTO> AttachList;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setUserAccount(String UserAccount) {
        this.UserAccount = UserAccount;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setUserImg(String UserImg) {
        this.UserImg = UserImg;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    /**
     * Keeps the caller's list object itself, so changes made to that list afterwards still reach
     * the request.
     */
    public void setAttachList(List<AttachListDTO> AttachList) {
        this.AttachList = AttachList;
    }

    /** One attachment: type "2" image, "3" video, any other a file. */
    public static class AttachListDTO {
        private String AttachName;
        private String AttachLink;
        /**
         * A string code, so an image is sent as "2", not the number 2.
         */
        private String AttachType;
        /**
         * Text, like the size that the detail reply returns for display.
         */
        private String AttachSize;

        public void setAttachName(String AttachName) {
            this.AttachName = AttachName;
        }

        public void setAttachLink(String AttachLink) {
            this.AttachLink = AttachLink;
        }

        public void setAttachType(String AttachType) {
            this.AttachType = AttachType;
        }

        public void setAttachSize(String AttachSize) {
            this.AttachSize = AttachSize;
        }
    }
}
