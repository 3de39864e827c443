/*
 * getProductListMet asks the model and passes the result to the view. onViewDestroy cancels the
 * model's requests and also sets isDestroy, so a reply that still arrives is dropped instead of
 * reaching a destroyed view.
 */
package com.jh.smartecommercehomecomponent.mvp.presenterimpl;

import com.jh.basic.BasePresenter;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;
import com.jh.smartecommercehomecomponent.mvp.imodel.SmartECommerceHomeInnerModel;
import com.jh.smartecommercehomecomponent.mvp.iview.SmartECommerceHomeInnerView;

/**
 * Presenter of a home tab; results are dropped once the view is gone.
 */
public class SmartECommerceHomeInnerPresenterImpl extends BasePresenter<SmartECommerceHomeInnerModel, SmartECommerceHomeInnerView> {
    /**
     * Set once in onViewDestroy and never reset.
     */
    private boolean isDestroy;

    @Override
    protected void onViewDestroy() {
        isDestroy = true;
        model.cancelRequest();
    }

    public void getProductListMet(String code, int page) {
        model.getProductListMet(code, page, new ICallBack<ProductListBean>() {
            @Override
            public void success(ProductListBean bean) {
                if (!isDestroy) {
                    // A null body is reported as a failure with a null bean.
                    getView().handleProductListMet(bean, bean != null);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (!isDestroy) {
                    // The error text is not passed to the view.
                    getView().handleProductListMet(null, false);
                }
            }
        });
    }
}
