/*
 * Declares the one call that opens the user-group screens from the given context.
 */
package com.jh.usergroupinterface.interfaces;

import android.content.Context;

/**
 * The user-group component's opener, looked up as "UserGroupComponent" / "IStartUserGroupInterface".
 */
public interface IStartUserGroupInterface {
    void startUserGroupInterface(Context context);
}
