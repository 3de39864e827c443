package com.jh.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.ui.interfaces.IWidget;

/** Stand-in for the maker's top title: a left part (返回), the title (index 0) and a right part. */
public class JHTopTitle extends LinearLayout {
    private final TextView title;
    private final Part left;
    private final Part right;

    public JHTopTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new Part("返回");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        right = new Part("");
        addView(left.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(int index, String text) {
        if (index == 0) {
            title.setText(text);
        }
    }

    /** 1: the left part; -1: the right part. */
    public IWidget getWidget(int index) {
        return index < 0 ? right : left;
    }

    private class Part implements IWidget {
        final TextView view;

        Part(String text) {
            view = new TextView(getContext());
            view.setText(text);
            view.setPadding(24, 24, 24, 24);
        }

        @Override
        public void setVisible(int visibility) {
            view.setVisibility(visibility);
        }

        @Override
        public void setOnJHClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
        }

        @Override
        public void setOnDefaultClickListener(int action) {
            if (action == 1 && getContext() instanceof Activity) {
                view.setOnClickListener(v -> ((Activity) getContext()).finish());
            }
        }
    }
}
