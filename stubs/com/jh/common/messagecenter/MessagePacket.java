package com.jh.common.messagecenter;

import java.util.List;

/** Stand-in for the maker's push packet: its product type, second type and messages. */
public class MessagePacket {
    private final String productType;
    private final String productSecondType;
    private final List<JHMessage> messages;

    public MessagePacket(String productType, String productSecondType, List<JHMessage> messages) {
        this.productType = productType;
        this.productSecondType = productSecondType;
        this.messages = messages;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductSecondType() {
        return productSecondType;
    }

    public List<JHMessage> getMessages() {
        return messages;
    }
}
