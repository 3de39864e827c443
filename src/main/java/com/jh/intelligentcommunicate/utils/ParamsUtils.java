/*
 * Reads the current user's identity and the app id from shared login, app and user-info services,
 * and reads the selected store's details from a per-user JSON cache. Each of the four store
 * getters loads the string stored under "store_cache_" plus the last logged-in user id. It parses
 * that string into StoreBaseInfo with Gson and returns one field, or an empty string when nothing
 * is cached. The JSON is parsed again on every call.
 */
package com.jh.intelligentcommunicate.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GsonUtil;

public class ParamsUtils {

    public static String getAccount() {
        return ILoginService.getIntance().getAccount();
    }

    public static String getAppId(){
        return AppSystem.getInstance().getAppId();
    }

    public static String getUserId(){
        return ContextDTO.getCurrentUserId(); // 用户ID
    }

    /**
     * Name and head icon come from UserInfoController's basic user info, not from the login
     * service.
     */
    public static String getUserName(){
        return UserInfoController.getDefault().getBasicUserInfo().getName();
    }

    public static String getUserImg(){
        return UserInfoController.getDefault().getBasicUserInfo().getHeadIcon();
    }


    public static String getStoreId(){
        // Uses the last user id, so the cache key follows whichever user logged in most recently.
        String userId = ILoginService.getIntance().getLastUserId();
        String json = PBSharedUtils.getInstance().getObject("store_cache_" + userId, null, String.class);
        if(!TextUtils.isEmpty(json)){
            StoreBaseInfo baseInfo = GsonUtil.fromJson(json, StoreBaseInfo.class);
            return baseInfo.getStoreId();
        }else {
            // Callers get "" rather than null when no store is cached, for example for a user who
            // has never picked a store.
            return "";
        }
    }

    public static String getStoreName(){
        String userId = ILoginService.getIntance().getLastUserId();
        String json = PBSharedUtils.getInstance().getObject("store_cache_" + userId, null, String.class);
        if(!TextUtils.isEmpty(json)){
            StoreBaseInfo baseInfo = GsonUtil.fromJson(json, StoreBaseInfo.class);
            return baseInfo.getStoreName();
        }else {
            return "";
        }
    }

    public static String getStoreUrl(){
        String userId = ILoginService.getIntance().getLastUserId();
        String json = PBSharedUtils.getInstance().getObject("store_cache_" + userId, null, String.class);
        if(!TextUtils.isEmpty(json)){
            StoreBaseInfo baseInfo = GsonUtil.fromJson(json, StoreBaseInfo.class);
            return baseInfo.getStoreUrl();
        }else {
            return "";
        }
    }


    /**
     * HttpUtils.getValueCardManage passes this value as shopId.
     */
    public static String getShopAppId(){
        String userId = ILoginService.getIntance().getLastUserId();
        String json = PBSharedUtils.getInstance().getObject("store_cache_" + userId, null, String.class);
        if(!TextUtils.isEmpty(json)){
            StoreBaseInfo baseInfo = GsonUtil.fromJson(json, StoreBaseInfo.class);
            return baseInfo.getShopAppId();
        }else {
            return "";
        }
    }
}
