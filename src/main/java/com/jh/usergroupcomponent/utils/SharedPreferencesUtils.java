/*
 * Stores and reads one group id in a SharedPreferences file named after the current user id, so
 * each user keeps a separate value. Both methods are synchronized on the class.
 */
package com.jh.usergroupcomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * This is the preference key, shared by saveGroupId and getGroupId.
     */
    private static final String groupId = "groupId";
    /**
     * 保存groupId
     *
     * @param context
     * @param appid
     */
    public synchronized static void saveGroupId(Context context, String appid) {
        SharedPreferences sp = context
                .getSharedPreferences(ParamsUtils.getUserId(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(groupId, appid);
        // commit writes synchronously before the method returns, so a getGroupId call that follows
        // sees the value. The parameter named appid is what gets stored as the group id.
        editor.commit();
    }

    /**
     * 获得groupId
     *
     * @param context
     * @return
     */
    public synchronized static String getGroupId(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(ParamsUtils.getUserId(), Context.MODE_PRIVATE);
        // Returns "" when no value has been saved for this user.
        return sp.getString(groupId, "");
    }
}
