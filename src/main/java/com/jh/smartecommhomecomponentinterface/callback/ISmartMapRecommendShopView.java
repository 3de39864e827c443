/*
 * Single-method view contract; resetData takes the full replacement list rather than additions to
 * it.
 */
package com.jh.smartecommhomecomponentinterface.callback;

import com.jh.smartecommhomecomponentinterface.bean.GetStoreListDto;

import java.util.List;

/**
 * The nearby-shops view as its caller (a map screen) sees it: the store list can be swapped.
 */
public interface ISmartMapRecommendShopView {
    void resetData(List<GetStoreListDto> item);
}
