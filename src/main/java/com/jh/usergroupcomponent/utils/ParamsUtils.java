/*
 * Keeps per-user app and org ids in the static map IDS, under keys built from a fixed prefix and
 * the last logged-in user id. Setters write under the current user's key, and getters return the
 * stored value or "" when no entry exists. The Id/id pairs of getters read the same keys and
 * return the same results.
 */
package com.jh.usergroupcomponent.utils;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;

import java.util.HashMap;

public class ParamsUtils {
    /**
     * The map is public, static and shared by every caller in the process. Entries live only in
     * memory, so they are gone after a process restart.
     */
    public static final HashMap<String, String> IDS = new HashMap<String, String>();

    /**
     * Both keys are built on each call from the user id at that moment, so each user has their
     * own ids.
     */
    private static String appIdKey() {
        // For example, with last user id "u1" the app key is "app_id_keyu1". If another user logs
        // in, the lookup misses and getters return "".
        return "app_id_key" + ILoginService.getIntance().getLastUserId();
    }

    private static String orgIdKey() {
        return "org_id_key" + ILoginService.getIntance().getLastUserId();
    }


    /**
     * 获取userid
     *
     * @return
     */
    public static String getUserId() {
        // The user id here comes from ContextDTO. The map keys instead use ILoginService's last
        // user id.
        return ContextDTO.getCurrentUserId();
    }

    public static String getAppId() {
        // The containsKey check is what separates a missing entry, which gives "", from a stored
        // null, which is returned as null.
        if (IDS.containsKey(appIdKey())) {
            return IDS.get(appIdKey());
        }
        return "";
    }

    public static String getOrgId() {
        if (IDS.containsKey(orgIdKey())) {
            return IDS.get(orgIdKey());
        }
        return "";
    }

    /**
     * Reads the same key as getAppId and returns the same result.
     */
    public static String getAppid() {
        if (IDS.containsKey(appIdKey())) {
            return IDS.get(appIdKey());
        }
        return "";
    }


    public static String getOrgid() {
        if (IDS.containsKey(orgIdKey())) {
            return IDS.get(orgIdKey());
        }
        return "";
    }

    /**
     * A later call for the same user overwrites the earlier value.
     */
    public static void setAppid(String Appid) {
        IDS.put(appIdKey(), Appid);
    }

    public static void setOrgid(String Orgid) {
        IDS.put(orgIdKey(), Orgid);
    }

}
