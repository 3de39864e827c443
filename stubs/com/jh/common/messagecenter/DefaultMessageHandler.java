package com.jh.common.messagecenter;

/** Stand-in for the maker's push handler base: the message centre hands each packet to its handlers. */
public class DefaultMessageHandler {
    public void handleMessage(MessagePacket packet) {
    }
}
