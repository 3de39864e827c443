package com.jh.messagecentercomponentinterface.model;

/** A business group of the message centre: its session. */
public class BusinessGroupDTO {
    private final String sessionId;

    public BusinessGroupDTO(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
