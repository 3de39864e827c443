package com.jh.jhstyle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.publicintelligentsupersion.views.TitleBar;

/** Stand-in for the maker's other title bar: the same back word and title as TitleBar. */
public class JHTitleBar extends TitleBar {
    private String titleText = "";

    public JHTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(String text) {
        titleText = text;
        setTitle(text);
    }

    public String getTitleText() {
        return titleText;
    }

    /** The right-hand icon, shown or hidden. */
    public void setRightImg(int resId, boolean show) {
        right().setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? resId : 0, 0);
    }

    public void setOnViewClick(OnViewClickListener listener) {
        super.setOnViewClick(listener);
    }

    public interface OnViewClickListener extends TitleBar.OnViewClickListener {
    }
}
