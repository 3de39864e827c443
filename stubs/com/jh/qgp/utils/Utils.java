package com.jh.qgp.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.host.HostSettings;

/**
 * Stand-in for the maker's e-commerce helpers: the mall store and the user's role, from the host
 * settings (host.properties "mallStoreId", "userRole"; empty when not set).
 */
public class Utils {
    public static String getStoreId() {
        return HostSettings.read(AppSystem.getInstance().getContext(), "host.properties").getProperty("mallStoreId", "");
    }

    public static String getUserRole() {
        return HostSettings.read(AppSystem.getInstance().getContext(), "host.properties").getProperty("userRole", "");
    }
}
