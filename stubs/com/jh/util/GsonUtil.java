package com.jh.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's JSON helper: hands on to Gson. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array as a list that can be changed. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** A reply parsed into the type; null when it is not JSON of that shape. */
    public static <T> T parseMessage(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    public static String format(Object value) {
        return GSON.toJson(value);
    }
}
