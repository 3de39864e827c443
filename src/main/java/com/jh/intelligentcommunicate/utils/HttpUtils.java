/*
 * Builds the full request URLs that the communicate module calls for notices, member messages,
 * areas, user groups and shop statistics. Four helpers look up a base address by key in
 * AddressConfig. Each endpoint method appends a fixed path to one of those helpers, or to a base
 * it fetches directly by key. Nothing is cached, so every call reads the currently configured
 * address. Paths are joined by plain concatenation with no separator added, and only
 * getValueCardManage adds query parameters, which it takes from ParamsUtils.
 */
package com.jh.intelligentcommunicate.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUtils {
    /**
     * Base address for file uploads; no endpoint method in this class builds on it.
     */
    public static String getUpFileServerAddress() {
        return AddressConfig.getInstance().getAddress("UpFileServerAddress");
    }

    /**
     * Reads the key "RipxbAddress", which differs from the method's name; getAreaInfoListByConfig
     * builds on it.
     */
    public static String getPatrolCheckRipxAddress() {
        return AddressConfig.getInstance().getAddress("RipxbAddress");
    }


    /**
     * Base for most endpoints below, covering the Release, Member and DictionaryManage paths.
     */
    public static String getTVDeviceAddress() {
        return AddressConfig.getInstance().getAddress("TVDeviceAddress");
    }

    public static String getShopGoodsAddress() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
    }

    //发布区域公告
    public static String releaseConvey() {
        // With a base of "<base>", the result is "<base>Release/ReleaseConvey"; the path is
        // appended exactly as written.
        return getTVDeviceAddress() + "Release/ReleaseConvey";
    }

    //公告黑板配置条件
    public static String getChooseNotice() {
        return getTVDeviceAddress() + "Release/GetCondition";
    }

    public static String getChooseConditonUrl() {
        return getTVDeviceAddress() + "Release/GetBookBlockList";
    }

    //接收公告
    public static String receiveReleaseList() {
        return getTVDeviceAddress() + "Release/ReceiveReleaseList";
    }

    //标记已读
    public static String setCommunicateState() {
        return getTVDeviceAddress() + "Release/ReleaseOper";
    }

    //获取公告详情
    public static String getReleaseDetail() {
        return getTVDeviceAddress() + "Release/ReleaseDetail";
    }

    //获取发布公告的列表
    public static String getReleaseList() {
        return getTVDeviceAddress() + "Release/ReleaseList";
    }

    public static String submitAgainRelease() {
        return getTVDeviceAddress() + "Release/AgainRelease";
    }


    public static String getAreaInfoListByConfig() {
        return getPatrolCheckRipxAddress() + "api/UserManage/GetAreaInfoListByConfig";
    }

    /**
     * Fetches the UGMAddress key directly rather than through a helper; getChoosePeopleReslutList
     * shares that base.
     */
    public static String getChoosePeopleList() {
        return AddressConfig.getInstance().getAddress("UGMAddress")
                + "AppGroupUserQuerySV/GetNotificationCount";

    }

    public static String getPartWithForm() {
        return getTVDeviceAddress() + "DictionaryManage/GetRoleByAppOpers";
    }

    public static String getChoosePeopleReslutList() {
        return AddressConfig.getInstance().getAddress("UGMAddress")
                + "AppGroupUserQuerySV/GetUsersByGroupId";

    }

    public static String getNoticeDetailsPeopleList() {
        return getTVDeviceAddress() + "Release/PersonReceiveReleaseList";
    }

    /**
     * Yields the same URL as receiveReleaseList.
     */
    public static String getNoticeDetailsStoreList() {
        return getTVDeviceAddress() + "Release/ReceiveReleaseList";
    }


    public static String reSendNoticeToPeople() {
        return getTVDeviceAddress() + "Release/PersonAgainRelease";
    }

    /**
     * Yields the same URL as submitAgainRelease.
     */
    public static String reSendNoticeToStore() {
        return getTVDeviceAddress() + "Release/AgainRelease";
    }


    public static String GetAreaListByReleaseId() {
        return getTVDeviceAddress() + "Release/GetAreaListByReleaseId";
    }

    /**
     * Reads PatrolCheckAddress, a different key from the RipxbAddress base used by
     * getAreaInfoListByConfig.
     */
    public static String GetAreaByLevel() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress")
                + "api/Area/GetAreaByLevel";
    }

    //能源列表
    public static String GetConveyNergyList() {
        return getTVDeviceAddress() + "/Release/GetConveyNergyList";
    }

    public static String GetUserAreaQuery() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress")
                + "api/Area/GetUserAreaNew";
    }


    //建会员
    public static String RegMember() {
        return getTVDeviceAddress() + "Member/RegMember";
    }

    //会员消息列表
    public static String GetMemberMsgList() {
        return getTVDeviceAddress() + "Member/GetMemberList";
    }

    //发送会员消息
    public static String SendMemberMsg() {
        return getTVDeviceAddress() + "Member/SendMember";
    }

    //会员消息详情
    public static String GetMemberMsgDetail() {
        return getTVDeviceAddress() + "Member/GetMemberDetail";
    }

    /*商家统计数据*/
    public static String getValueCardManage() {
        // Appends appId and shopId as query parameters. When no store is cached,
        // ParamsUtils.getShopAppId returns an empty string, so the URL ends with "&shopId=". Each
        // call reads the store cache anew.
        return getShopGoodsAddress() + "oap/api/ValueCardManage/ShopStatis?appId=" +
                ParamsUtils.getAppId() +
                "&shopId=" +
                ParamsUtils.getShopAppId();
    }

    /*删除会员*/
    public static String DelMemberList() {
        return getTVDeviceAddress() + "Member/DelMemberList";
    }

    /*会员统计数据*/
    public static String GetMemberStat() {
        return getTVDeviceAddress() + "Member/GetMemberStat";
    }
}
