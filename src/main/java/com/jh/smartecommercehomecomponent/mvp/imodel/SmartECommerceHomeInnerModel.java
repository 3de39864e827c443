/*
 * Implemented by SmartECommerceHomeInnerModelImpl. The presenter calls getProductListMet, and it
 * calls cancelRequest, which comes from IModel, when the view is destroyed.
 */
package com.jh.smartecommercehomecomponent.mvp.imodel;

import com.jh.basic.IModel;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;

/**
 * Network side of a home tab.
 */
public interface SmartECommerceHomeInnerModel extends IModel {
    void getProductListMet(String code, int page, ICallBack<ProductListBean> callBack);
}
