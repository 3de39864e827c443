package com.jh.usergroupcomponent.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * Builds endpoint URLs by plain string concatenation. No separator or encoding is added anywhere.
 */
public class HttpUtils {


    //判断是不是管理员接口
    public static String getIsAdminAddress() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetIsAdmin";
    }

    //验证申请数量
    public static String getVerifyCountAddress() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetVerifyCount";
    }

    //应用商圈
    public static String getMyAppGroupListAddress() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetMyAppGroupList";
    }

    /**
     * 获取应用商圈用户列表
     *
     * @return
     */
    public static String getGetGroupUserListAddress() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetGroupUserList";
    }

    /**
     * 移除用户
     *
     * @return
     */
    public static String getRemoveUserFromGroupAddress() {
        return getUGMAddress() + "Mobile/AppGroupManage/RemoveUserFromGroup";
    }


    /**
     * Paths are appended with no "/" in between, so the configured UGMAddress must end with "/".
     * For example, a base ending in "x/" gives "x/Mobile/AppGroupManage/GetIsAdmin".
     */
    public static String getUGMAddress() {
        return AddressConfig.getInstance().getAddress("UGMAddress");
    }

    public static String getEBCAddress() {
        return AddressConfig.getInstance().getAddress("EBCAddress");
    }


    /**
     * 邀请群成员地址
     *
     * @param inviteUrl
     * @param appid：应用商圈appid
     * @param groupid
     * @param orgid
     * @param memberapp
     * @return
     */
    public static String getShareInviteUrl(String inviteUrl, String appid, String groupid, String orgid, String memberapp, String parentid) {
        // Values are appended as given, without URL encoding. A null argument becomes the text
        // "null". "?" is always added, so inviteUrl must not already carry a query. memberapp is
        // the inviting user.
        return inviteUrl + "?appId=" + appid + "&groupId=" + groupid + "&orgId=" + orgid + "&ParentId=" + parentid + "&userId=" + memberapp;
    }


    /**
     * 获取服务地址
     *
     * @return
     */
    public static String getAppIdUrl() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetAppIdByShopAppId";
    }

    public static String getOrgIdUrl() {
        // Uses the EBCAddress base, not UGMAddress. It likewise needs a trailing "/" in the
        // configured value.
        return getEBCAddress() + "Jinher.AMP.EBC.SV.OrganizationQuerySV.svc/GetEbcOrgIdByAppid";
    }

    //获取门店权限
    public static String getPermissionUrl() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetPermissionByAppId";
    }

    //获取门店二维码
    public static String getStoreQR() {
        return getUGMAddress() + "Mobile/AppGroupManage/GetQrCodeByGroupId";
    }
}
