/*
 * A ListView that acts as a nested-scrolling child. Each NestedScrollingChild method is forwarded
 * to one NestedScrollingChildHelper, which tracks the nested-scrolling parent and passes scroll
 * and fling amounts to it. These overrides replace the matching View methods, so nested-scroll
 * calls on this view go through the helper. The constructor turns nested scrolling on from
 * Lollipop onward.
 */
package com.jh.smartecommercehomecomponent.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class BottomListAdapterView extends ListView implements NestedScrollingChild {
    /**
     * Holds the enabled flag and the current parent for the forwarding methods below.
     */
    private final NestedScrollingChildHelper mScrollingChildHelper;
    public BottomListAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper must be created before setNestedScrollingEnabled runs, because that override
        // reaches the helper.
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Returns false when nested scrolling is disabled or when no ancestor accepts the given
        // axes.
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The helper fills the consumed and offsetInWindow arrays so that the caller can adjust
        // its own scroll.
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
