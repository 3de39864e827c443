package com.jh.jhtool.netwok;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's request settings: the timeout and the headers sent. */
public class JHRequestSettingParam {
    private int connectTimeout = 15000;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
