/*
 * Contract for putting a badge count on a launcher component's icon, and for listing the launchers
 * an implementation supports.
 */
package com.jh.usergroupcomponent.message.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
