package com.jh.messagecentercomponentinterface.event;

import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;

import java.util.Map;

/** The message centre asks the businesses for their latest entries, by business code. */
public class MessageCenterQueryDataEvent {
    private final Map<String, BusinessGroupDTO> codeGroup;

    public MessageCenterQueryDataEvent(Map<String, BusinessGroupDTO> codeGroup) {
        this.codeGroup = codeGroup;
    }

    public Map<String, BusinessGroupDTO> getCode_Group() {
        return codeGroup;
    }
}
