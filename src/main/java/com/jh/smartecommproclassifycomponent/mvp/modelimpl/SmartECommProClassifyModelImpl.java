/*
 * Runs the two goods-service GET requests, parsing JSON replies into beans through Gson handlers
 * and forwarding them to the caller's ICallBack. Each request is tagged with this model object,
 * which lets cancelRequest stop every in-flight request of this instance through the shared OkHttp
 * client in one call.
 */
package com.jh.smartecommproclassifycomponent.mvp.modelimpl;

import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProClassifyBean;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;
import com.jh.smartecommproclassifycomponent.mvp.Conf;
import com.jh.smartecommproclassifycomponent.mvp.imodel.SmartECommProClassifyModel;

import java.util.List;

public class SmartECommProClassifyModelImpl implements SmartECommProClassifyModel {
    private CommonHttpGetTask mProClassifyTask;
    private CommonHttpGetTask mProListTask;

    /*  智能电商商品分类列表接口 */
    @SuppressWarnings("unchecked")
    @Override
    public void getProClassifyMet(String storeId, String appId, String roleCode, final ICallBack iCallBack) {
        String url = Conf.getProClassifyUrl(appId);
        NetWorkGetHelper.getInstance().getJsonObject(url, null).tag(this).enqueue(new GsonResponseHandler<List<SmartECommProClassifyBean>>() {
            @Override
            public void onFailure(int statusCode, String error) {
                // Failures are always reported with isNoNetWork false, whatever the status code.
                iCallBack.fail(error, false);
            }

            @Override
            public void onSuccess(int statusCode, List<SmartECommProClassifyBean> smartECommProClassifyBeans) {
                // The parsed list is passed on as is; the presenter hands it to the view as the
                // classify list.
                iCallBack.success(smartECommProClassifyBeans);
            }
        });
    }

    /*  智能电商商品列表接口 */
    @SuppressWarnings("unchecked")
    @Override
    public void getProListMet(String code, String categoryId, int page, String sorting, int pageSize, final ICallBack iCallBack) {
        String url = Conf.getProListUrl(code, categoryId, page, sorting, pageSize);
        // Same flow as the classify request, but the reply parses into a single
        // SmartECommProListBean whose items the presenter unpacks.
        NetWorkGetHelper.getInstance().getJsonObject(url, null).tag(this).enqueue(new GsonResponseHandler<SmartECommProListBean>() {
            @Override
            public void onFailure(int statusCode, String error) {
                iCallBack.fail(error, false);
            }

            @Override
            public void onSuccess(int statusCode, SmartECommProListBean smartECommProListBean) {
                iCallBack.success(smartECommProListBean);
            }
        });
    }

    @Override
    public void cancelRequest() {
        if (mProClassifyTask != null) mProClassifyTask.cancleTask();
        if (mProListTask != null) mProListTask.cancleTask();
        // Cancels by the tag set at enqueue time, covering both request kinds started by this
        // instance.
        SmartOkhttpOperation.getInstance().getOkhttp().cancel(this);
    }
}
