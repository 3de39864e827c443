package com.jh.webviewinterface.dto;

import java.io.Serializable;

/** Stand-in for the web-view component's page description: the URL and the title. */
public class JHWebViewData implements Serializable {
    private String url;
    private String title;

    public JHWebViewData() {
    }

    public JHWebViewData(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
}
