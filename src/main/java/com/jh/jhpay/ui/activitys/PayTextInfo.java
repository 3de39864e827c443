/*
 * Shared by the pay activities. show sets the layout first and then the title and lines, and
 * setLines can be called again later to redraw only the text. Both helpers find their views in
 * activity_pay_text_info, so that layout must already be the content view.
 */
package com.jh.jhpay.ui.activitys;

import android.app.Activity;
import android.widget.TextView;

import com.jh.jhstyle.view.JHTitleBar;
import com.jinher.commonlib.paymentcomponent.R;

/** The plain text screens of this package: a title bar whose back word closes, and lines of text. */
final class PayTextInfo {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private PayTextInfo() {
    }

    static void show(Activity activity, String title, String... lines) {
        // Must come before setTitle and setLines, which look their views up in this layout.
        activity.setContentView(R.layout.activity_pay_text_info);
        setTitle(activity, title);
        setLines(activity, lines);
    }

    /** The layout's jh_title_bar shows title; its back word closes the screen. */
    static void setTitle(Activity activity, String title) {
        JHTitleBar titleBar = activity.findViewById(R.id.jh_title_bar);
        titleBar.setTitleText(title);
        // Only the left item acts; taps on the centre and right items do nothing.
        titleBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                activity.finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * Joins with newlines, so an empty string still takes a line. For example, "a", "" and "b"
     * give "a\n\nb", which is how PayStatusActivity's empty link name and hint leave blank lines.
     */
    static void setLines(Activity activity, String... lines) {
        ((TextView) activity.findViewById(R.id.tv_pay_info)).setText(String.join("\n", lines));
    }
}
