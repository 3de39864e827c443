package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

/** Stand-in for the maker's text and size helper. */
public class TextUtil {
    /** The maker's versioned request body: the object's JSON under "dto". */
    public static String parseHttpVersionRequst(Object dto) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.add("dto", new com.google.gson.Gson().toJsonTree(dto));
        return body.toString();
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
