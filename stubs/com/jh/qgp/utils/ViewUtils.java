package com.jh.qgp.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/** Stand-in for the maker's view helpers. */
public class ViewUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A size of -1 leaves that side as it is. */
    public static void setViewSize(View view, double width, double height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width != -1) {
            params.width = (int) width;
        }
        if (height != -1) {
            params.height = (int) height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Shows the price: "¥" (second size) and the price (first size), then (third size) the coupon's
     * value and the price after it when there is a coupon, and the points of an exchange price.
     * Sizes are in sp.
     */
    public static void handlePrice(TextView view, String couponPrice, String couponRemainPrice, String exchangePrice,
                                   String price, int priceSize, int signSize, int extraSize) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, "¥", signSize);
        append(text, TextUtils.isEmpty(price) ? "0" : price, priceSize);
        if (!TextUtils.isEmpty(couponPrice)) {
            append(text, "  券¥" + couponPrice, extraSize);
        }
        if (!TextUtils.isEmpty(couponRemainPrice)) {
            append(text, "  券后¥" + couponRemainPrice, extraSize);
        }
        if (!TextUtils.isEmpty(exchangePrice)) {
            append(text, "+" + exchangePrice + "积分", extraSize);
        }
        view.setText(text);
    }

    private static void append(SpannableStringBuilder text, String part, int sizeSp) {
        int start = text.length();
        text.append(part);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** 1f is full brightness; a negative value hands it back to the system. */
    public static void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }
}
