package com.jh.jhtool.utils;

import com.jh.common.login.ILoginService;

/** Stand-in for the maker's common request parameters. */
public class AppCommonParamUtils {
    public static String getOrgId() {
        return ILoginService.getIntance().getOrgId();
    }
}
