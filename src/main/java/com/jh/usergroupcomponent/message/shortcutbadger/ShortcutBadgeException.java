/*
 * Checked exception for badge failures, built with a message and optionally the exception that
 * caused it.
 */
package com.jh.usergroupcomponent.message.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception cause) {
        super(message, cause);
    }
}
