package com.jh.common.bean;

import com.jh.common.login.ILoginService;
import com.jh.exception.JHException;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;

import java.io.IOException;

/**
 * Stand-in for the maker's session holder: the signed-in user's id, session and organisation, and
 * the blocking web client the maker's tasks post JSON with.
 */
public class ContextDTO {
    private static final ContextDTO INSTANCE = new ContextDTO();

    public static ContextDTO getInstance() {
        return INSTANCE;
    }

    public static String getCurrentUserId() {
        return ILoginService.getIntance().getLoginUserId();
    }

    public static String getCurrentSessionId() {
        return ILoginService.getIntance().getSessionId();
    }

    public String getLoginOrg() {
        return ILoginService.getIntance().getOrgId();
    }

    /** The client of a signed-in session; signed out there is none. */
    public static WebClient getWebClient() throws UnInitiateException {
        if (!ILoginService.getIntance().isUserLogin()) {
            throw new UnInitiateException();
        }
        return new WebClient();
    }

    public static class UnInitiateException extends Exception {
    }

    /** Posts a JSON body and returns the reply's text; a refused or failed request throws. */
    public static class WebClient {
        public String request(String url, String body) throws JHException {
            CommonHttpTask task = new CommonHttpTask();
            try {
                return HttpRequestUtils.send("POST", url, body, new JHRequestSettingParam(), task);
            } catch (IOException e) {
                throw new JHException(task.getCode() > 0 ? "请求失败 " + task.getCode() : "网络连接失败");
            }
        }
    }
}
