package com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the maker's refresh header: a line while refreshing. */
public class ProgressLayout extends TextView {
    public ProgressLayout(Context context) {
        super(context);
        setText("正在刷新...");
    }
}
