package com.jh.liveinterface.interfaces;

/** Interface of the live component (not in this repo): opens a store's detail screen. */
public interface IStartLiveInterface {
    void startLiveStoreDetailActivityNew(String appId, String storeId, String shopAppId, String lat, String lon,
                                         String storeImg, int cameraState, String storeName, int type, String storeSecTypeId);
}
