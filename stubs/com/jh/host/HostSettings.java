package com.jh.host;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Host stand-in: reads the settings files of assets/host/ (UTF-8 properties). */
public final class HostSettings {
    private static final Map<String, Properties> CACHE = new HashMap<>();
    private static Context cachedFor;

    private HostSettings() {
    }

    /** The file's settings, read once per application context (a new app reads them anew). */
    public static synchronized Properties read(Context context, String name) {
        if (context != cachedFor) {
            CACHE.clear();
            cachedFor = context;
        }
        Properties cached = CACHE.get(name);
        if (cached != null) {
            return cached;
        }
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("host/" + name)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("settings file host/" + name + " is missing", e);
        }
        CACHE.put(name, properties);
        return properties;
    }
}
