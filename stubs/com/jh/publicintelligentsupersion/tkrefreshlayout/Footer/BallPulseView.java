package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the maker's load-more footer. */
public class BallPulseView extends TextView {
    public BallPulseView(Context context) {
        super(context);
        setText("正在加载...");
    }
}
