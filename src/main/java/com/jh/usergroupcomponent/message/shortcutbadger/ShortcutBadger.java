/*
 * Builds a badge broadcast aimed at the app's own launcher activity and sends it only if some
 * receiver is registered for it. The boolean tells the caller whether the broadcast went out, and
 * a count of zero is how the badge is cleared.
 */
package com.jh.usergroupcomponent.message.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.jh.usergroupcomponent.message.shortcutbadger.impl.IntentConstants;

import java.util.List;

/**
 * Sets the app icon's badge through the launchers' badge broadcast; false when no launcher takes
 * it (the caller then falls back to the badge notification).
 */
public final class ShortcutBadger {
    private ShortcutBadger() {
    }

    public static boolean applyCount(Context context, int badgeCount) {
        // The launcher activity's component names the icon the badge belongs to. With no launch
        // intent, or one that resolves to no component, there is nothing to badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return false;
        }
        ComponentName component = launch.getComponent();
        Intent intent = new Intent(IntentConstants.DEFAULT_INTENT_ACTION)
                .putExtra("badge_count", badgeCount)
                .putExtra("badge_count_package_name", component.getPackageName())
                .putExtra("badge_count_class_name", component.getClassName());
        // The receivers are checked first because sendBroadcast reports nothing back. So true
        // means only that a receiver was registered, not that a badge was drawn.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.isEmpty()) {
            return false;
        }
        context.sendBroadcast(intent);
        return true;
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }
}
