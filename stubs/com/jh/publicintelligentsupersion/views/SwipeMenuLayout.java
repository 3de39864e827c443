package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.jhstyle.view.JHSwipeMenuLayout;

/**
 * Stand-in for the maker's swipe row (the same row as JHSwipeMenuLayout): the menu's width can be
 * widened and the menu slid fully open.
 */
public class SwipeMenuLayout extends JHSwipeMenuLayout {
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The maker keeps the menu width; here the menu's children measure themselves. */
    public void setmRightMenuWidths(int width) {
        requestLayout();
    }

    public void smoothExpand() {
        post(() -> scrollTo(menuWidth(), 0));
    }
}
