package com.jh.util;

import android.util.Log;

/** Stand-in for the maker's log helper. */
public class LogUtil {
    public static void println(String message) {
        Log.i("JH", String.valueOf(message));
    }
}
