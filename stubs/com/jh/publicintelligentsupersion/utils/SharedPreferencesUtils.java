package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's preferences helper: one SharedPreferences file by name. */
public class SharedPreferencesUtils {
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPreferencesUtils init(Context context, String spName) {
        return new SharedPreferencesUtils(context.getSharedPreferences(spName, Context.MODE_PRIVATE));
    }

    /** The value, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
