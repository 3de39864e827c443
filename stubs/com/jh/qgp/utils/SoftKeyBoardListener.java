package com.jh.qgp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Stand-in for the maker's keyboard watcher: the visible part of the window shrinks by more than
 * a fifth when the soft keyboard shows, and grows back when it hides.
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View root = activity.getWindow().getDecorView();
        int[] shownHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int keyboard = root.getHeight() - visible.height();
            boolean shown = keyboard > root.getHeight() / 5;
            if (shown && shownHeight[0] == 0) {
                shownHeight[0] = keyboard;
                listener.keyBoardShow(keyboard);
            } else if (!shown && shownHeight[0] != 0) {
                listener.keyBoardHide(shownHeight[0]);
                shownHeight[0] = 0;
            }
        });
    }
}
