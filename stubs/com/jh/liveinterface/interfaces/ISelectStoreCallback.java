package com.jh.liveinterface.interfaces;

import com.jh.liveinterface.dto.StoreBaseInfo;

/** Interface of the live component's store picker (not in this repo): the stores the user picked. */
public interface ISelectStoreCallback {
    StoreBaseInfo getStoreInfo();

    StoreBaseInfo getStoreInfoByType(String businessType);

    void saveStoreInfoByType(StoreBaseInfo info, String businessType);
}
