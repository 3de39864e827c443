package com.jh.webview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Web-view component stand-in screen: shows the page's title and URL instead of loading it. */
public class JHWebViewStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[] {"title", "url"}) {
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra(key));
            root.addView(text);
        }
        setContentView(root);
    }
}
