/*
 * Fetches search data for the search screens and hands it to the caller's ICallBack. Each method
 * builds its URL with a helper function from the mvp package, sends it through NetWorkGetHelper
 * tagged with this model instance, and receives the parsed result in a GsonResponseHandler typed
 * with the expected bean. Success passes the parsed object straight to the callback and failure
 * passes only the error message, so the status code is dropped on both paths. cancelRequest relies
 * on that shared tag to stop the requests this instance started.
 */
package com.jh.smartecommsearchcomponent.mvp.modelimpl

import com.jh.jhtool.netwok.CommonHttpGetTask
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.network.helper.NetWorkGetHelper
import com.jh.qgp.network.okhttp.SmartOkhttpOperation
import com.jh.qgp.network.okhttp.response.GsonResponseHandler
import com.jh.smartecommsearchcomponent.bean.SmartCollectCouponProBean
import com.jh.smartecommsearchcomponent.bean.SmartECommKeyWordBean
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean
import com.jh.smartecommsearchcomponent.mvp.COUPON_PRO_LIST
import com.jh.smartecommsearchcomponent.mvp.SMART_ECOMM_SEARCH_HOT_KEYWORD
import com.jh.smartecommsearchcomponent.mvp.SMART_ECOMM_SEARCH_PRO_LIST
import com.jh.smartecommsearchcomponent.mvp.SMART_ECOMM_SUGGESTIONS_KEYWORD
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel

class SmartECommSearchModelImpl : ISmartECommSearchModel {

    private var mHotKeyWordTask: CommonHttpGetTask? = null
    private var mSuggestionTask: CommonHttpGetTask? = null
    private var mProListTask: CommonHttpGetTask? = null
    private var mCouponProTask: CommonHttpGetTask? = null

    /**
     * Loads the hot keywords for one shop, and the shop id is the only input to the URL.
     */
    override fun getHotKeyWord(
        shopId: String,
        mICallBack: ICallBack<List<SmartECommKeyWordBean>>
    ) {
        val hotKeyWordUrl = SMART_ECOMM_SEARCH_HOT_KEYWORD(shopId)
        // The qualified this is the model itself, the same object cancelRequest hands to the
        // OkHttp cancel call, so the tag here and the cancel there must stay in step.
        NetWorkGetHelper.getInstance()
            .getJsonObject(hotKeyWordUrl, null)
            .tag(this@SmartECommSearchModelImpl)
            .enqueue(object :
                GsonResponseHandler<List<SmartECommKeyWordBean>>() {
                // Whatever list the handler parsed, empty included, is delivered as a success
                // without inspection.
                override fun onSuccess(
                    statusCode: Int,
                    response: List<SmartECommKeyWordBean>
                ) {
                    mICallBack.success(response)
                }

                // errorMsg may be null and is forwarded as is; every failure in this class passes
                // false as the second argument.
                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    mICallBack.fail(errorMsg, false)
                }
            })
    }

    /**
     * Same flow as getHotKeyWord but keyed by the typed text; nothing here cancels an earlier
     * suggestion request, so several can be in flight at once.
     */
    override fun getSuggestionHotKeyWord(
        key: String,
        mICallBack: ICallBack<List<SmartECommKeyWordBean>>
    ) {
        val suggestionUrl = SMART_ECOMM_SUGGESTIONS_KEYWORD(key)
        NetWorkGetHelper.getInstance()
            .getJsonObject(suggestionUrl, null)
            .tag(this@SmartECommSearchModelImpl)
            .enqueue(object :
                GsonResponseHandler<List<SmartECommKeyWordBean>>() {
                override fun onSuccess(
                    statusCode: Int,
                    response: List<SmartECommKeyWordBean>
                ) {
                    mICallBack.success(response)
                }

                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    mICallBack.fail(errorMsg, false)
                }
            })
    }

    /**
     * Requests one page of products, where page and limit choose the slice. Several String filters
     * sit side by side, so swapping two of them here or in the URL builder still compiles but
     * sends the wrong filter.
     */
    override fun getSearchProList(
        hasStock: Boolean,
        key: String,
        limit: Int,
        maxPrice: String,
        minPrice: String,
        page: Int,
        shopIds: String,
        sorting: String,
        shopCategory: String,
        activityType: String,
        couponId: String,
        mICallBack: ICallBack<SmartECommSearchProBean>
    ) {
        val proListUrl = SMART_ECOMM_SEARCH_PRO_LIST(
            hasStock,
            key,
            limit,
            maxPrice,
            minPrice,
            page,
            shopIds,
            sorting,
            shopCategory,
            activityType,
            couponId
        )
        NetWorkGetHelper.getInstance()
            .getJsonObject(proListUrl, null)
            .tag(this@SmartECommSearchModelImpl)
            .enqueue(object :
                GsonResponseHandler<SmartECommSearchProBean>() {
                // The whole page bean is handed over, so any paging or empty-result check is left
                // to the caller.
                override fun onSuccess(
                    statusCode: Int,
                    response: SmartECommSearchProBean
                ) {
                    mICallBack.success(response)
                }

                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    mICallBack.fail(errorMsg, false)
                }
            })
    }

    /**
     * Loads a page of products for one coupon with only stock, price and sorting filters.
     */
    override fun getSearchCouponProList(
        couponId: String,
        hasStock: Boolean,
        limit: Int,
        maxPrice: String,
        minPrice: String,
        page: Int,
        sorting: String,
        mICallBack: ICallBack<SmartCollectCouponProBean>
    ) {
        // couponId comes first in this URL builder, while the product search builder takes it
        // last.
        val couponProUrl = COUPON_PRO_LIST(
            couponId,
            hasStock,
            limit,
            maxPrice,
            minPrice,
            page,
            sorting
        )
        NetWorkGetHelper.getInstance()
            .getJsonObject(couponProUrl, null)
            .tag(this@SmartECommSearchModelImpl)
            .enqueue(object :
                GsonResponseHandler<SmartCollectCouponProBean>() {
                override fun onSuccess(
                    statusCode: Int,
                    response: SmartCollectCouponProBean
                ) {
                    mICallBack.success(response)
                }

                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?
                ) {
                    mICallBack.fail(errorMsg, false)
                }
            })
    }

    /**
     * Implements the IModel hook: each task field is cancelled only when it is set, and then the
     * OkHttp client is asked to cancel by this instance as tag.
     */
    override fun cancelRequest() {
        mHotKeyWordTask?.cancleTask()
        mSuggestionTask?.cancleTask()
        mProListTask?.cancleTask()
        mCouponProTask?.cancleTask()
        SmartOkhttpOperation.getInstance().okhttp.cancel(this)
    }
}
