package com.jh.userinfo;

import com.jh.common.app.application.AppSystem;
import com.jh.host.HostSettings;

import java.util.Properties;

/** Stand-in for the maker's user profile: the signed-in user's name and head icon (host.properties). */
public class UserInfoController {
    private static final UserInfoController INSTANCE = new UserInfoController();

    public static UserInfoController getDefault() {
        return INSTANCE;
    }

    public BasicUserInfo getBasicUserInfo() {
        return new BasicUserInfo(HostSettings.read(AppSystem.getInstance().getContext(), "host.properties"));
    }

    public static class BasicUserInfo {
        private final Properties user;

        BasicUserInfo(Properties user) {
            this.user = user;
        }

        public String getName() {
            return user.getProperty("userName");
        }

        public String getHeadIcon() {
            return user.getProperty("headIcon");
        }
    }
}
