package com.jh.webview;

import android.content.Context;
import android.content.Intent;

import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;

/** Web-view component stand-in, handed out by the registry: opens JHWebViewStandInActivity. */
public class StartJHWebViewActivityImpl implements IStartJHWebViewActivity {
    @Override
    public void startJHWebViewActivity(Context context, JHWebViewData data, boolean isLand) {
        Intent intent = new Intent(context, JHWebViewStandInActivity.class);
        intent.putExtra("url", data.getUrl());
        intent.putExtra("title", data.getTitle());
        context.startActivity(intent);
    }
}
