package com.jh.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jh.common.app.application.AppSystem;
import com.jinher.commonlib.IMessageNotify;

/**
 * Stand-in for the maker's notification component (not in this repo), registered as
 * MessageRemind/IMessageNotify: a system notification that opens the given intent.
 */
public class MessageNotifyStandIn implements IMessageNotify {
    private static final String CHANNEL = "messages";

    private static NotificationManager manager() {
        return (NotificationManager) AppSystem.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void cancelNotify() {
        manager().cancelAll();
    }

    @Override
    public void messageNotify(String bizCode, String ticker, int icon, String title, String body, Intent intent,
                              int notifyId, Object extra, int a, int b) {
        Context context = AppSystem.getInstance().getContext();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setTicker(ticker).setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_IMMUTABLE));
        manager().notify(notifyId, builder.build());
    }
}
