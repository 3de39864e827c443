package com.jh.common.bean;

import com.jh.common.login.ILoginService;

/** Stand-in for the maker's session holder: the signed-in user's id and session. */
public class ContextDTO {
    public static String getCurrentUserId() {
        return ILoginService.getIntance().getLoginUserId();
    }

    public static String getCurrentSessionId() {
        return ILoginService.getIntance().getSessionId();
    }
}
