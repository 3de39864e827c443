package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.util.List;

/** A business hands the message centre new entries; displayId is 1 while its own list is shown. */
public class MessageNotifyEvent {
    private final String sessionId;
    private final int displayId;
    private List<BusinessMessageDTO> businessMessages;
    private String msgCode;

    public MessageNotifyEvent(String sessionId, int displayId) {
        this.sessionId = sessionId;
        this.displayId = displayId;
    }

    public int getDisplayId() {
        return displayId;
    }

    public List<BusinessMessageDTO> getBusinessMessages() {
        return businessMessages;
    }

    public void setBusinessMessages(List<BusinessMessageDTO> businessMessages) {
        this.businessMessages = businessMessages;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
