package com.jh.common.login;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.host.HostSettings;

import java.util.Properties;

/**
 * Sign-in stand-in: the user named in assets/host/host.properties is signed in when the app
 * starts. logout() signs out (a test's own call); LoginActivity signs the same user in again.
 */
public class ILoginService {
    private static ILoginService instance;
    private final Context context;
    private final Properties user;
    private boolean signedIn = true;

    private ILoginService(Context context) {
        this.context = context;
        this.user = HostSettings.read(context, "host.properties");
    }

    public static synchronized ILoginService getIntance() {
        Context context = AppSystem.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new ILoginService(context);
        }
        return instance;
    }

    public boolean isUserLogin() {
        return signedIn;
    }

    public String getLoginUserId() {
        return signedIn ? user.getProperty("userId") : "";
    }

    public String getLastUserId() {
        return user.getProperty("userId");
    }

    public String getAccount() {
        return user.getProperty("account");
    }

    public String getOrgId() {
        return user.getProperty("orgId");
    }

    public String getSessionId() {
        return signedIn ? user.getProperty("sessionId") : "";
    }

    public void login() {
        signedIn = true;
    }

    public void logout() {
        signedIn = false;
    }
}
