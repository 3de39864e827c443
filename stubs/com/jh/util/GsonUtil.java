package com.jh.util;

import com.google.gson.Gson;

/** Stand-in for the maker's JSON helper: hands on to Gson. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
