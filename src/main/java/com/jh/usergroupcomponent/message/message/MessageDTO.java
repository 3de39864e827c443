/*
 * Mutable holder of one notice's six string fields, with getters, setters and a short toString.
 */
package com.jh.usergroupcomponent.message.message;

/**
 * A user-group notice: the pushed JSON (code, title, content, urlType, linkUrl, subTime) as it is
 * stored and listed.
 */
public class MessageDTO {
    private String code;
    private String title;
    private String content;
    private String urlType;
    private String linkUrl;
    private String subTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    @Override
    public String toString() {
        // Prints only code, title and subTime. For example, code "a" and title "b" with subTime
        // unset give MessageDTO{code=a, title=b, subTime=null}.
        return "MessageDTO{code=" + code + ", title=" + title + ", subTime=" + subTime + "}";
    }
}
