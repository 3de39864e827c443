package com.jh.qgp.view;

import android.view.View;
import android.widget.PopupWindow;

/** Stand-in for the maker's popup window (a PopupWindow that can be dismissed by touch outside). */
public class FixedPopupWindow extends PopupWindow {
    public FixedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setOutsideTouchable(true);
    }
}
