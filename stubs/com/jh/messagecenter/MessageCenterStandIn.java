package com.jh.messagecenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.host.HostSettings;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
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

    @Override
    public void ClearUnReadNum(Context context, String messageId) {
        setUnReadNum(context, 0);
    }

    /**
     * The host's push: hands the packet to each handler that host.properties "messageHandlers"
     * names (comma separated).
     */
    public static void deliver(MessagePacket packet) {
        String names = HostSettings.read(AppSystem.getInstance().getContext(), "host.properties").getProperty("messageHandlers", "");
        for (String name : names.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            try {
                ((DefaultMessageHandler) Class.forName(name.trim()).newInstance()).handleMessage(packet);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("message handler " + name + " can't be created", e);
            }
        }
    }

    /** A business's new entries raise the unread count (unless its own list is shown). */
    public static class Init implements AppInit {
        @Override
        public void initApp(Application app, String processName) {
            EventControler.getDefault().register(this);
        }

        public void onEvent(MessageNotifyEvent event) {
            Context context = AppSystem.getInstance().getContext();
            if (event.getDisplayId() == 0 && event.getBusinessMessages() != null) {
                setUnReadNum(context, new MessageCenterStandIn().getUnReadNum(context) + event.getBusinessMessages().size());
            }
        }
    }

    static void setUnReadNum(Context context, int count) {
        store(context).edit().putInt("unread", count).apply();
        EventControler.getDefault().post(new CommunicateEvent(count));
    }
}
