package com.jh.qgp.net;

import com.google.gson.JsonParser;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's token helper: gives the session's token, fetched from the server
 * (api/Token/Refresh; a guest token when nobody is signed in) and kept for the app's session until
 * a request is refused as unauthorised (401).
 */
public class RefreshTokenHelper {
    private static String token;
    private static String tokenSession;
    private static Object tokenApp;

    public static void refreshToken(ICallBack<String> callBack) {
        ILoginService login = ILoginService.getIntance();
        Object app = AppSystem.getInstance().getContext();
        if (token != null && login.getSessionId().equals(tokenSession) && app == tokenApp) {
            callBack.success(token);
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("userId", login.getLoginUserId());
        body.put("sessionId", login.getSessionId());
        HttpRequestUtils.postHttpData(body, AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "api/Token/Refresh", new ICallBack<String>() {
            @Override
            public void success(String reply) {
                token = JsonParser.parseString(reply).getAsJsonObject().get("token").getAsString();
                tokenSession = login.getSessionId();
                tokenApp = app;
                callBack.success(token);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callBack.fail(errMsg, isNoNetWork);
            }
        }, String.class);
    }

    /** After a failed request: a refused token is dropped, so the next request fetches a new one. */
    public static void refreshToken(CommonHttpTask task) {
        if (task != null && task.getCode() == 401) {
            token = null;
        }
    }
}
