package com.jh.qgp.refelect;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

/** Stand-in for the maker's web-view opener: hands on to the registry's web-view component. */
public class JHWebReflection {
    public static void startJHWebview(Context context, JHWebViewData data, boolean showTitle) {
        IStartJHWebViewActivity webView = (IStartJHWebViewActivity) ImplerControl.getInstance()
                .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
        if (webView != null) {
            webView.startJHWebViewActivity(context, data, showTitle);
        }
    }
}
