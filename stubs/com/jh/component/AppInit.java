package com.jh.component;

import android.app.Application;

/** Stand-in for the maker's component start hook: the host runs initApp once when the app starts. */
public interface AppInit {
    void initApp(Application application, String currentProcessName);
}
