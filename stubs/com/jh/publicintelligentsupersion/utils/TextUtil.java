package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

/** Stand-in for the maker's text and size helper. */
public class TextUtil {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
