package com.jh.messagecentercomponentinterface.interfaces;

import android.content.Context;

/** Interface of the message-centre component (not in this repo). */
public interface IMessageCenterInterface {
    void startMsgCenterActivity(Context context);

    int getUnReadNum(Context context);

    /** Marks one business's messages read. */
    void ClearUnReadNum(Context context, String messageId);
}
