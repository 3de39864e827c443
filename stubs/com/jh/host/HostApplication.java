package com.jh.host;

import android.app.Application;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.AppInit;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

/**
 * Host stand-in: the Application of the app that loads these components. It hands the context to
 * AppSystem, tracks the activity in front (PublicActivityLifeCycleCallback), caches the user's store as the store picker did in an earlier session (host.properties
 * "store"), and runs every AppInit that the component registry (assets/host/registry.properties)
 * lists under "appInits", in order.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppSystem.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(new PublicActivityLifeCycleCallback());
        String cacheKey = "store_cache_" + ILoginService.getIntance().getLastUserId();
        if (PBSharedUtils.getInstance().getObject(cacheKey, null, String.class) == null) {
            PBSharedUtils.getInstance().saveObject(cacheKey, HostSettings.read(this, "host.properties").getProperty("store"));
        }
        String names = ImplerControl.getInstance().getRegistry().getProperty("appInits", "");
        for (String name : names.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            try {
                ((AppInit) Class.forName(name.trim()).newInstance()).initApp(this, getPackageName());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("AppInit " + name + " can't be created", e);
            }
        }
    }
}
