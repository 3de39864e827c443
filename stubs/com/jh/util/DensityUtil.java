package com.jh.util;

import android.content.Context;

/** Stand-in for the maker's density helper. */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
