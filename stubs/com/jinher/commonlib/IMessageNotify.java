package com.jinher.commonlib;

import android.content.Intent;

/** Interface of the maker's notification component (not in this repo). */
public interface IMessageNotify {
    void cancelNotify();

    void messageNotify(String bizCode, String ticker, int icon, String title, String body, Intent intent,
                       int notifyId, Object extra, int a, int b);
}
