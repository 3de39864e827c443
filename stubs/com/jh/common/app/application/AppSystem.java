package com.jh.common.app.application;

import android.content.Context;

import com.jh.host.HostSettings;

/**
 * Stand-in for the maker's AppSystem: holds the application context that the host hands in, and
 * the app's id and name from assets/host/host.properties.
 */
public class AppSystem {
    private static final AppSystem INSTANCE = new AppSystem();
    private Context context;

    public static AppSystem getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return HostSettings.read(context, "host.properties").getProperty("appId");
    }

    public String getAPPName() {
        return HostSettings.read(context, "host.properties").getProperty("appName");
    }
}
