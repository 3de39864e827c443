package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's state overlay: covers the screen with "暂无数据" when there is nothing
 * to show, and gets out of the way once there is.
 */
public class PbStateView extends FrameLayout {
    public PbStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    /** The no-data overlay; the flag asks for a retry button, which this stand-in has none of. */
    public void setNoDataShow(boolean showRetry) {
        ((TextView) getChildAt(0)).setText("暂无数据");
        setVisibility(VISIBLE);
    }

    /** No network: the same overlay with its own word. */
    public void setNoNetWorkShow(boolean showRetry) {
        ((TextView) getChildAt(0)).setText("网络异常");
        setVisibility(VISIBLE);
    }

    public void setDataShow(boolean showRetry) {
        setVisibility(GONE);
    }
}
