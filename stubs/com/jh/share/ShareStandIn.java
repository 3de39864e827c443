package com.jh.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.publicshareinterface.interfaces.IShareSingle;

import java.util.HashMap;

/**
 * Stand-in for the share component (not in this repo), registered as share/IShareSingle: sharing
 * shows a plain screen with the target and the link instead of handing it to WeChat or QQ.
 */
public class ShareStandIn implements IShareSingle {
    private Context context;
    private String title;
    private String url;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setShareContentMap(String url, String title, HashMap<Integer, String> map, String a, String content,
                                   String appName, String imagePath, int b, int c) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void startShare2Friend(int type) {
        String[] targets = {"QQ", "微信", "朋友圈"};
        context.startActivity(new Intent(context, SharedActivity.class)
                .putExtra("target", targets[Math.max(0, Math.min(2, type))]).putExtra("title", title).putExtra("url", url));
    }

    public static class SharedActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("分享到" + getIntent().getStringExtra("target") + "\n" + getIntent().getStringExtra("title")
                    + "\n" + getIntent().getStringExtra("url"));
            setContentView(text);
        }
    }
}
