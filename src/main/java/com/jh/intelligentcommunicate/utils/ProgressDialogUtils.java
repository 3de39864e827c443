/*
 * One place for the loading dialog, always built with the given message and the third argument
 * true.
 */
package com.jh.intelligentcommunicate.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

/**
 * Builds the loading dialog of this component's screens.
 */
public class ProgressDialogUtils {
    public static ProgressDialog getDialog(Context context, String msg) {
        return new ProgressDialog(context, msg, true);
    }
}
