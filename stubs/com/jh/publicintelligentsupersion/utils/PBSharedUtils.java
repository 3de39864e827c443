package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jh.common.app.application.AppSystem;

/** Stand-in for the maker's preferences helper: values kept as JSON in SharedPreferences. */
public class PBSharedUtils {
    private static final Gson GSON = new Gson();
    private static PBSharedUtils instance;
    private final SharedPreferences preferences;

    private PBSharedUtils(Context context) {
        preferences = context.getSharedPreferences("pb_shared", Context.MODE_PRIVATE);
    }

    public static synchronized PBSharedUtils getInstance() {
        Context context = AppSystem.getInstance().getContext();
        if (instance == null || instance.preferences != context.getSharedPreferences("pb_shared", Context.MODE_PRIVATE)) {
            instance = new PBSharedUtils(context);
        }
        return instance;
    }

    /** A String is kept as it is, anything else as its JSON. */
    public void saveObject(String key, Object value) {
        preferences.edit().putString(key, value instanceof String ? (String) value : GSON.toJson(value)).apply();
    }

    public <T> T getObject(String key, T defaultValue, Class<T> type) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        return type == String.class ? type.cast(value) : GSON.fromJson(value, type);
    }
}
