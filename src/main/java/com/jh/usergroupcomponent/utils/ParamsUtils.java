package com.jh.usergroupcomponent.utils;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;

import java.util.HashMap;

public class ParamsUtils {
    /**
     * Process-wide in-memory map, never persisted. After a restart it is empty and every getter
     * returns "".
     */
    public static final HashMap<String, String> IDS = new HashMap<String, String>();

    /**
     * Both keys are built once when the class loads, from the user id at that moment. A later
     * change of user does not change them.
     */
    public static final String APPIDKEY = "app_id_key"+ILoginService.getIntance().getLastUserId();
    public static final String ORGIDKEY = "org_id_key"+ILoginService.getIntance().getLastUserId();


    /**
     * 获取userid
     *
     * @return
     */
    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }

    /**
     * getAppId and getAppid read the same key. So do getOrgId and getOrgid.
     */
    public static String getAppId() {
        if (IDS.containsKey(APPIDKEY)) {
            return IDS.get(APPIDKEY);
        }
        return "";
    }

    public static String getOrgId() {
        if (IDS.containsKey(ORGIDKEY)) {
            return IDS.get(ORGIDKEY);
        }
        return "";
    }

    public static String getAppid() {
        if (IDS.containsKey(APPIDKEY)) {
            return IDS.get(APPIDKEY);
        }
        return "";
    }


    public static String getOrgid() {
        if (IDS.containsKey(ORGIDKEY)) {
            return IDS.get(ORGIDKEY);
        }
        return "";
    }

    /**
     * Storing null keeps the key present, so the getters then return null rather than "".
     */
    public static void setAppid(String Appid) {
        IDS.put(APPIDKEY, Appid);
    }

    public static void setOrgid(String Orgid) {
        IDS.put(ORGIDKEY, Orgid);
    }

}
