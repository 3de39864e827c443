/*
 * Builds the page URL from Conf, sends it through NetWorkGetHelper tagged with this instance, and
 * maps the GSON handler's results onto the caller's ICallBack. cancelRequest cancels every request
 * that carries this tag through the shared OkHttp client, so all of one model's requests are
 * dropped together.
 */
package com.jh.smartecommercehomecomponent.mvp.modelimpl;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;
import com.jh.smartecommercehomecomponent.mvp.imodel.SmartECommerceHomeInnerModel;
import com.jh.smartecommercehomecomponent.mvp.utils.Conf;

/**
 * Loads a tab's products, 20 a page; requests are tagged with this model.
 */
public class SmartECommerceHomeInnerModelImpl implements SmartECommerceHomeInnerModel {
    /**
     * Sent as limit. Page 3 asks for the items after the first 40, if the server counts pages from
     * 1.
     */
    public static final int PAGE_SIZE = 20;

    @Override
    public void getProductListMet(String code, int page, ICallBack<ProductListBean> callBack) {
        // tag(this) is the key that cancelRequest matches.
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getProductList(code, page, PAGE_SIZE), null).tag(this)
                .enqueue(new GsonResponseHandler<ProductListBean>() {
                    @Override
                    public void onFailure(int statusCode, String error) {
                        // isNoNetWork is always false here, and the status code is not passed on.
                        callBack.fail(error, false);
                    }

                    @Override
                    public void onSuccess(int statusCode, ProductListBean body) {
                        // body may be null; the presenter reports a null body as a failure.
                        callBack.success(body);
                    }
                });
    }

    @Override
    public void cancelRequest() {
        SmartOkhttpOperation.getInstance().getOkhttp().cancel(this);
    }
}
