package com.jh.webviewinterface.dto;

import java.io.Serializable;

/** Stand-in for the web-view component's page description: the URL and the title. */
public class JHWebViewData implements Serializable {
    private final String url;
    private final String title;

    public JHWebViewData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
