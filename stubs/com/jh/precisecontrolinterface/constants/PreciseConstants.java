package com.jh.precisecontrolinterface.constants;

/** Names of the patrol component (not in this repo). */
public class PreciseConstants {
    public static final String COMPONENTNAME = "PreciseControlComponent";
    /** The store list of the user-group administrators. */
    public static final String StoreList_BusinessType_YHZ_GLY = "YHZ_GLY";
}
