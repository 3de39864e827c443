package com.jh.system.application;

import android.content.Context;

/** Stand-in for the maker's second AppSystem: reads through to com.jh.common.app.application.AppSystem. */
public class AppSystem {
    private static final AppSystem INSTANCE = new AppSystem();

    public static AppSystem getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return com.jh.common.app.application.AppSystem.getInstance().getContext();
    }

    public String getAppId() {
        return com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }

    public String getAPPName() {
        return com.jh.common.app.application.AppSystem.getInstance().getAPPName();
    }
}
