package com.jh.net;

import android.content.Context;

/** Stand-in for the maker's network check (sic). */
public class NetworkUtils {
    public static boolean isNetworkAvaliable(Context context) {
        return NetStatus.hasNet(context);
    }
}
