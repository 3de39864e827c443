package com.jh.component;

import com.jh.component.getImpl.ImplerControl;

/** Stand-in for the maker's component list: a component is there when the registry names it. */
public class Components {
    public static boolean hasComponent(String name) {
        for (String key : ImplerControl.getInstance().getRegistry().stringPropertyNames()) {
            if (key.startsWith(name + "/")) {
                return true;
            }
        }
        return false;
    }
}
