package com.jh.messagecentercomponentinterface.event;

/** The user deleted a business's entry in the message centre (json = the business code). */
public class MessageCenterDeleteEvent {
    private final String json;

    public MessageCenterDeleteEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
