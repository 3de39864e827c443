/*
 * Sits between the comments screen and its model. Each fetch calls the model and routes the
 * callback to the view, unless the view has already been destroyed.
 */
package com.jh.smartecommproductdetailscomponent.mvp.presenterimpl

import com.jh.basic.BasePresenter
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentStateBean
import com.jh.smartecommproductdetailscomponent.mvp.imodel.SmartECommProCommentModel
import com.jh.smartecommproductdetailscomponent.mvp.iview.SmartECommProCommentView

/**
 * Presenter of the comments screen. A failed page reaches the view as an empty page, so the
 * loading dialog and the refresh footer always stop; the error is shown as a toast.
 */
class SmartECommProCommentPresenterImpl : BasePresenter<SmartECommProCommentModel, SmartECommProCommentView>() {
    /**
     * Set once when the view is destroyed. Callbacks that still arrive afterwards are dropped, so
     * they never reach a view that is gone.
     */
    private var isDestroy = false

    override fun onViewDestroy() {
        isDestroy = true
        // The flag is set before cancelling, so a response already in flight is ignored even if
        // the cancel comes too late to stop it.
        model.cancelRequest()
    }

    fun getCommentState(proId: String) {
        model.getCommentState(proId, object : ICallBack<SmartECommProCommentStateBean> {
            override fun success(obj: SmartECommProCommentStateBean?) {
                if (!isDestroy) view.handleCommentState(obj)
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                // A failure collapses to null, the same value as a null body, so the view handles
                // both the same way.
                if (!isDestroy) view.handleCommentState(null)
            }
        })
    }

    fun getCommentList(proId: String, limit: Int, page: Int, type: Int) {
        model.getCommentList(proId, limit, page, type, object : ICallBack<List<SmartECommProCommentBean>> {
            override fun success(obj: List<SmartECommProCommentBean>?) {
                // A null body becomes an empty mutable list.
                if (!isDestroy) view.handleCommentList(obj.orEmpty().toMutableList())
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy) return
                // Shows the error toast first, then delivers an empty page to end loading.
                view.showToast(errMsg ?: "")
                view.handleCommentList(mutableListOf())
            }
        })
    }
}
