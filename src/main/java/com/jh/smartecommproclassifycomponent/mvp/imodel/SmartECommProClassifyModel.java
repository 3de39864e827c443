/*
 * Declares the two asynchronous fetches the presenter relies on, each reporting through an
 * ICallBack; cancelRequest comes from IModel.
 */
package com.jh.smartecommproclassifycomponent.mvp.imodel;

import com.jh.basic.IModel;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public interface SmartECommProClassifyModel extends IModel {
    /* 智能电商商品分类列表接口 */
    void getProClassifyMet(String storeId, String appId, String roleCode, ICallBack iCallBack);

    /* 智能电商商品列表接口 */
    void getProListMet(String code, String categoryId, int page, String sorting, int pageSize, ICallBack iCallBack);
}
