package com.jh.messagecentercomponentinterface.event;

/** The message centre's unread count changed (field name as the components read it). */
public class CommunicateEvent {
    public int mum;

    public CommunicateEvent(int mum) {
        this.mum = mum;
    }
}
