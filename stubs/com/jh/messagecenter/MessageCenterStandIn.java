package com.jh.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jh.eventControler.EventControler;
import com.jh.host.HostSettings;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;

/**
 * Stand-in for the message-centre component (not in this repo), registered as
 * MessageCenterComponent/IMessageCenterInterface: keeps the unread count (at first
 * host.properties "unreadMessages"); opening the centre reads everything and posts the new count.
 */
public class MessageCenterStandIn implements IMessageCenterInterface {
    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("message_center", Context.MODE_PRIVATE);
    }

    @Override
    public void startMsgCenterActivity(Context context) {
        context.startActivity(new Intent(context, MessageCenterStandInActivity.class));
    }

    @Override
    public int getUnReadNum(Context context) {
        int initial = Integer.parseInt(HostSettings.read(context.getApplicationContext(), "host.properties").getProperty("unreadMessages", "0"));
        return store(context).getInt("unread", initial);
    }

    static void setUnReadNum(Context context, int count) {
        store(context).edit().putInt("unread", count).apply();
        EventControler.getDefault().post(new CommunicateEvent(count));
    }
}
