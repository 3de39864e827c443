/*
 * Implements the start-user-group interface by passing the caller's context straight to the list
 * activity's static launcher.
 */
package com.jh.usergroupcomponent.impl;

import android.content.Context;

import com.jh.usergroupcomponent.activity.UserGroupListActivity;
import com.jh.usergroupinterface.interfaces.IStartUserGroupInterface;

public class StartUserGroupImpl implements IStartUserGroupInterface {
    @Override
    public void startUserGroupInterface(Context context) {
        UserGroupListActivity.startActivity(context);
    }
}
