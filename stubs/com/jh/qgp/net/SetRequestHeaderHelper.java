package com.jh.qgp.net;

import com.jh.jhtool.netwok.JHRequestSettingParam;

/** Stand-in for the maker's header helper: the request carries the user's token. */
public class SetRequestHeaderHelper {
    public static JHRequestSettingParam getJHRequestSetting(String token) {
        JHRequestSettingParam setting = new JHRequestSettingParam();
        if (token != null && !token.isEmpty()) {
            setting.addHeader("Authorization", "Bearer " + token);
        }
        return setting;
    }
}
