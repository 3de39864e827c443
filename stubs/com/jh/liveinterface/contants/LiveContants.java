package com.jh.liveinterface.contants;

/** The live component's name in the component registry (that component is not in this repo). */
public class LiveContants {
    public static final String LIVECOMCONTANTS = "LiveComponent";
}
