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
        SmartECommClassifyProListActivity.openSmartECommClassifyProListActivity(mContext, storeId, categoryName, categoryId);
    }
}
