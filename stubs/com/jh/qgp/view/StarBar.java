package com.jh.qgp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the maker's star rating view: five stars, as many filled as the rating (0-5). */
public class StarBar extends TextView {
    private float star;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#F76B2D"));
        setStar(0);
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
        int filled = Math.round(Math.max(0, Math.min(5, star)));
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            stars.append(i < filled ? '★' : '☆');
        }
        setText(stars);
    }
}
