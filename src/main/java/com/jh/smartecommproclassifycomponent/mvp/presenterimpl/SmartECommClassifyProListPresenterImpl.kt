/*
 * Loads one page of classified products for its view and forwards the result. Each getProListMet
 * call takes a request number, and its callbacks drop the reply once the view is destroyed or a
 * newer call has started. An empty or failed page reaches the view as null.
 */
package com.jh.smartecommproclassifycomponent.mvp.presenterimpl

import com.jh.basic.BasePresenter
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean
import com.jh.smartecommproclassifycomponent.mvp.imodel.SmartECommProClassifyModel
import com.jh.smartecommproclassifycomponent.mvp.iview.ISmartECommClassifyProListView

class SmartECommClassifyProListPresenterImpl : BasePresenter<SmartECommProClassifyModel, ISmartECommClassifyProListView>() {

    /**
     * Set by onViewDestroy so that replies arriving after the request is cancelled do not touch
     * the view.
     */
    private var isDestroy = false

    /** Counts list requests; only the newest one's reply reaches the view. */
    private var latestRequest = 0

    override fun onViewDestroy() {
        isDestroy = true
        model.cancelRequest()
    }

    fun getProListMet(categoryCode: String, categoryIds: String, page: Int, sorting: String, limit: Int) {
        // Only the first page shows the progress indicator, but every reply that is not dropped
        // hides it.
        if (page == 1) {
            view.showProgress()
        }
        // A sort change while a later page is loading makes that page's reply stale.
        val request = ++latestRequest

        model.getProListMet(categoryCode, categoryIds, page, sorting, limit, object : ICallBack<SmartECommProListBean> {
            override fun success(obj: SmartECommProListBean?) {
                if (isDestroy || request != latestRequest) {
                    return
                }

                view.hideProgress()
                // A null body on success only hides progress and leaves the list untouched.
                obj?.let {
                    if (it.items.size > 0) {
                        view.handleProList(it.items)
                    } else {
                        view.handleProList(null)
                    }
                }
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy || request != latestRequest) {
                    return
                }

                view.hideProgress()
                view.handleProList(null)
            }
        })
    }
}
