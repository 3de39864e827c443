package com.jh.messagecentercomponentinterface.interfaces;

/** The message-centre component's name in the component registry. */
public class MessageCenterConstants {
    public static final String ComponentName = "MessageCenterComponent";
}
