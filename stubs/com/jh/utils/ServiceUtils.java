package com.jh.utils;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the maker's service helper. */
public class ServiceUtils {
    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
