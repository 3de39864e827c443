package com.jh.component.getImpl;

import com.jh.common.app.application.AppSystem;
import com.jh.host.HostSettings;

import java.util.Properties;

/**
 * Stand-in for the maker's component registry: assets/host/registry.properties names, under
 * "componentName/interfaceName", the class that implements that interface; getImpl creates it.
 */
public class ImplerControl {
    private static final ImplerControl INSTANCE = new ImplerControl();

    public static ImplerControl getInstance() {
        return INSTANCE;
    }

    public Properties getRegistry() {
        return HostSettings.read(AppSystem.getInstance().getContext(), "registry.properties");
    }

    /** A new instance of the registered class, or null when none is registered under that name. */
    public Object getImpl(String componentName, String interfaceName, Object param) {
        String name = getRegistry().getProperty(componentName + "/" + interfaceName);
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
