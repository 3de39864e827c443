package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the maker's title bar: a back word on the left, the title in the middle. */
public class TitleBar extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;
    private OnViewClickListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = part("返回", 0);
        title = part("", 1);
        right = part("", 0);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        left.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        title.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCenterClick();
            }
        });
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    private TextView part(String text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    protected TextView right() {
        return right;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnViewClick(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onLeftClick();

        void onCenterClick();

        void onRightClick();
    }
}
