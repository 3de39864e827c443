package com.jh.messagecentercomponentinterface.event;

/** The message centre started. */
public class MessageCenterInitEvent {
}
