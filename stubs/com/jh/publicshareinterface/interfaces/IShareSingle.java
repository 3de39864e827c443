package com.jh.publicshareinterface.interfaces;

import android.content.Context;

import java.util.HashMap;

/** Interface of the share component (not in this repo). Types: 0 QQ, 1 WeChat, 2 WeChat moments. */
public interface IShareSingle {
    void setContext(Context context);

    void setShareContentMap(String url, String title, HashMap<Integer, String> map, String a, String content,
                            String appName, String imagePath, int b, int c);

    void startShare2Friend(int type);
}
