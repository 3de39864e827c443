package com.jh.qgp.view.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the maker's joined scroller: one vertical scroll over its content (a ScrollView,
 * so a list inside shows all its rows), with the scroll position reported to the listener.
 */
public class ConsecutiveScrollerLayout extends ScrollView {
    private OnScrollChangeListener listener;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, t, oldt, 0);
        }
    }

    public void scrollToChild(View child) {
        int top = 0;
        for (View v = child; v != this && v != null; v = (View) v.getParent()) {
            top += v.getTop();
        }
        smoothScrollTo(0, top);
    }
}
