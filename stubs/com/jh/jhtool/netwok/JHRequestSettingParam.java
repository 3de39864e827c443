package com.jh.jhtool.netwok;

/** Stand-in for the maker's request settings. */
public class JHRequestSettingParam {
    private int connectTimeout = 15000;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
