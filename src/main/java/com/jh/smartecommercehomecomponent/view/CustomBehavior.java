/*
 * Changes AppBarLayout's default behavior so that a touch-down reaching this behavior stops any
 * fling that is still running. It looks up the private scroller field through reflection, three
 * superclasses up, and aborts it if found. The default behavior then intercepts as usual.
 */
package com.jh.smartecommercehomecomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 自定义行为，按下时停止AppBarLayout的惯性滑动
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    public CustomBehavior() {
    }

    /**
     * The (Context, AttributeSet) constructor lets a layout attach this behavior by class name.
     */
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object object = getSuperSuperField(this, "scroller");
            // A missing field or a failed access gives null, which fails this check, so the touch
            // goes on without stopping anything.
            if (object instanceof OverScroller) {
                ((OverScroller) object).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Object getSuperSuperField(Object classObj, String fieldName) {
        Object obj = null;
        try {
            // The depth is fixed at three superclasses above the runtime class (Behavior, BaseBehavior,
            // then HeaderBehavior, which holds the scroller). A subclass of CustomBehavior would
            // therefore search a different class.
            Field field = classObj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            obj = field.get(classObj);

        } catch (Exception e) {
            // Errors are only printed, and the caller gets null.
            e.printStackTrace();
        }
        return obj;
    }

}
