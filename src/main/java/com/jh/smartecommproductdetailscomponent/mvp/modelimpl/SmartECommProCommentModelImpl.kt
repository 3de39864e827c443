/*
 * Builds GET requests against the configured goods-server address and turns each response into a
 * callback. onFailure becomes fail with isNoNetWork false, and onSuccess passes the body, possibly
 * null, to success. Every request is tagged with this model, so cancelRequest drops them all at
 * once through the shared OkHttp client.
 */
package com.jh.smartecommproductdetailscomponent.mvp.modelimpl

import com.jh.common.app.application.AddressConfig
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.network.helper.NetWorkGetHelper
import com.jh.qgp.network.okhttp.SmartOkhttpOperation
import com.jh.qgp.network.okhttp.response.GsonResponseHandler
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentStateBean
import com.jh.smartecommproductdetailscomponent.mvp.imodel.SmartECommProCommentModel

/** Loads a product's rating summary and its comments from the goods server. */
class SmartECommProCommentModelImpl : SmartECommProCommentModel {
    /**
     * A getter, not a stored value: the address is looked up on every request, so a changed
     * configuration takes effect on the next call. The paths are appended straight after it, so an
     * address ending in "/" gives ".../api/Comments".
     */
    private val mainUrl: String
        get() = AddressConfig.getInstance().getAddress("ShopGoodsAddress")

    override fun getCommentState(proId: String, callBack: ICallBack<SmartECommProCommentStateBean>) {
        // productId travels as a request parameter, not in the path.
        NetWorkGetHelper.getInstance().getJsonObject("${mainUrl}api/Comments/Summary", mapOf<String, Any>("productId" to proId))
                .tag(this).enqueue(object : GsonResponseHandler<SmartECommProCommentStateBean>() {
                    override fun onFailure(statusCode: Int, error: String?) {
                        // isNoNetWork is always passed as false here.
                        callBack.fail(error, false)
                    }

                    override fun onSuccess(statusCode: Int, body: SmartECommProCommentStateBean?) {
                        callBack.success(body)
                    }
                })
    }

    override fun getCommentList(proId: String, limit: Int, page: Int, type: Int, callBack: ICallBack<List<SmartECommProCommentBean>>) {
        // All four values are sent as parameters exactly as given; no defaults are filled in here.
        NetWorkGetHelper.getInstance().getJsonObject("${mainUrl}api/Comments",
                mapOf<String, Any>("productId" to proId, "limit" to limit, "page" to page, "type" to type))
                .tag(this).enqueue(object : GsonResponseHandler<List<SmartECommProCommentBean>>() {
                    override fun onFailure(statusCode: Int, error: String?) {
                        callBack.fail(error, false)
                    }

                    override fun onSuccess(statusCode: Int, body: List<SmartECommProCommentBean>?) {
                        callBack.success(body)
                    }
                })
    }

    override fun cancelRequest() {
        // Cancels by tag, which matches every call this instance made with tag(this), both the
        // summary and the list.
        SmartOkhttpOperation.getInstance().okhttp.cancel(this)
    }
}
