package com.jh.smartecommproclassifycomponent.impl;

import android.content.Context;

import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommClassifyProListActivity;
import com.jh.smartecommproclassifycomponent.ui.activitys.SmartECommProClassifyActivity;
import com.jh.smartecommproclassifyinterface.callback.IOpenSmartECommProClassify;

/**
 * Implements the classify interface by forwarding each call to the static launcher of the matching
 * activity. It keeps no state of its own.
 */
public class OpenSmartECommProClassifyImpl implements IOpenSmartECommProClassify {
    @Override
    public void openSmartECommProClassifyActivity(Context mContext, String storeId, String title) {
        SmartECommProClassifyActivity.openSmartECommProClassifyActivity(mContext, storeId, title);
    }

    @Override
    public void openSmartECommClassifyProListActivity(Context mContext, String storeId, String categoryName, String categoryId) {
        // The list takes (categoryCode, categoryIds, categoryName); the category is found by its id
        // and the store comes from the e-commerce settings, so no code is passed.
        SmartECommClassifyProListActivity.openSmartECommClassifyProListActivity(mContext, "", categoryId, categoryName);
    }
}
