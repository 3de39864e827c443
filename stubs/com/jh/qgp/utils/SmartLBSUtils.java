package com.jh.qgp.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.host.HostSettings;

/**
 * Stand-in for the maker's location service (a device service, not rebuilt): the area code of
 * the host settings (host.properties "adCode").
 */
public class SmartLBSUtils {
    private static final SmartLBSUtils INSTANCE = new SmartLBSUtils();

    public static SmartLBSUtils getInstance() {
        return INSTANCE;
    }

    public String getSmartAdCode() {
        return HostSettings.read(AppSystem.getInstance().getContext(), "host.properties").getProperty("adCode", "");
    }
}
