package com.jh.host;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Host stand-in: reads one settings file of assets/host/ (UTF-8 properties). */
public final class HostSettings {
    private HostSettings() {
    }

    public static Properties read(Context context, String name) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("host/" + name)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("settings file host/" + name + " is missing", e);
        }
        return properties;
    }
}
