package com.jh.webviewinterface.jhwebviewconstants;

/** Stand-in for the web-view component's registry name. */
public class JHWebviewConstants {
    public static final String COMPONENTNAME = "JHWebViewComponent";
}
