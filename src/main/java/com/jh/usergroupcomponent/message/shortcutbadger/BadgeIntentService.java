/*
 * IntentService that reads badgeCount from its intent and either posts or cancels one fixed
 * notification. A positive count posts it with setNumber; zero or less cancels it. Work runs on
 * the service's worker thread, one intent at a time.
 */
package com.jh.usergroupcomponent.message.shortcutbadger;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

/**
 * The badge fallback: a notification that carries the count, which launchers show as the badge.
 */
public class BadgeIntentService extends IntentService {
    private static final String CHANNEL = "badge";

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra counts as 0 and clears the badge.
        int count = intent.getIntExtra("badgeCount", 0);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (count <= 0) {
            // The notification id is the channel name's hashCode, so each post replaces the
            // previous one and cancel removes that same notification.
            manager.cancel(CHANNEL.hashCode());
            return;
        }
        Notification.Builder builder;
        // From Android O a notification needs a channel; creating one that already exists again
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "角标", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        // Falls back to a system icon when the app has none, since a notification without a small
        // icon is rejected.
        Notification notification = builder.setSmallIcon(getApplicationInfo().icon == 0 ? android.R.drawable.stat_notify_chat : getApplicationInfo().icon)
                .setContentTitle("未读消息").setContentText(count + " 条").setNumber(count).build();
        manager.notify(CHANNEL.hashCode(), notification);
    }
}
