package com.jh.intelligentcommunicateinterface;

public final class R {

    private R() {

    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820747;
        public static final int hello_world = 2131821840;
    }

}
