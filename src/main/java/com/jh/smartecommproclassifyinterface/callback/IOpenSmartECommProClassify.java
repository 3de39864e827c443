/*
 * Opener contract with two entries: the category screen by title, and a product list for one
 * category by name and id.
 */
package com.jh.smartecommproclassifyinterface.callback;

import android.content.Context;

/**
 * The category component's openers, looked up as "SmartECommProClassify" /
 * "IOpenSmartECommProClassify".
 */
public interface IOpenSmartECommProClassify {
    void openSmartECommProClassifyActivity(Context mContext, String storeId, String title);

    void openSmartECommClassifyProListActivity(Context mContext, String storeId, String categoryName, String categoryId);
}
