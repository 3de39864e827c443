/*
 * Opens a URL in the in-app web view found through ImplerControl, or shows a short toast when the
 * string does not contain "http".
 */
package com.jh.usergroupcomponent.utils;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

public class WebUtils {
    public static void jumpweb(Context mContext, String url) {
        if (!url.contains("http")) {
            BaseToastV.getInstance(mContext).showToastShort("不支持的数据格式");
        }else {
            JHWebViewData data = new JHWebViewData();
            data.setUrl(url);
            IStartJHWebViewActivity impl = (IStartJHWebViewActivity) ImplerControl.getInstance()
                    .getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
            // When no web view implementation is registered, nothing is opened and only a line
            // goes to standard error.
            if (impl != null) {
                impl.startJHWebViewActivity(mContext, data, false);
            } else {
                System.err.println("start jhwebactivity error");
            }
        }
    }
}
