/*
 * Presenter for the coupon centre that turns view requests into model calls and hands the results
 * back to the view: the public coupon list, claiming a coupon, the user's own coupon list, and
 * deleting a coupon. Every callback first checks isDestroy, which onViewDestroy sets before
 * cancelling the model's requests, so a reply that arrives late never reaches a torn-down view.
 * Claiming and deleting show progress before the request and hide it in both callbacks, and
 * claiming only proceeds when a user is logged in.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp.presenterimpl

import android.app.Activity
import com.jh.basic.BasePresenter
import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.dto.HandleSmartCouponBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartCouponListBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyCouponListBean
import com.jh.smartcollectcouponcentrecomponent.mvp.imodel.ISmartCollectCouponModel
import com.jh.smartcollectcouponcentrecomponent.mvp.iview.ISmartCollectCouponView
import com.jh.system.application.AppSystem

/**
 * 优惠券中心
 *
 */
class SmartCollectCouponPresenterImpl :
    BasePresenter<ISmartCollectCouponModel, ISmartCollectCouponView>() {
    /**
     * Set once by onViewDestroy and never cleared, so after teardown every later callback or call
     * returns early.
     */
    private var isDestroy = false
    override fun onViewDestroy() {
        isDestroy = true
        model.cancelRequest()
    }


    /**
     * page and limit go to the model unchanged; the presenter keeps no paging state.
     */
    fun getCouponList(userId: String, appId: String, page: Int, limit: Int) {
        model.getCouponList(
            userId, appId, page, limit,
            object : ICallBack<SmartCouponListBean> {
                override fun success(obj: SmartCouponListBean?) {
                    if (isDestroy) {
                        return
                    }
                    view.handleCouponList(obj!!.items)
                }

                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    if(isDestroy){
                        return
                    }
                    // Failures hand the view an empty list, so to handleCouponList a failed load
                    // looks the same as a page with no coupons.
                    view.handleCouponList(arrayListOf())
                }
            })
    }

    /**
     * The defaults are read from the login service and app system at call time; because shopId
     * comes after them, a caller relying on the defaults must pass shopId by name.
     */
    fun receiveCoupon(
        mContext: Activity,
        position: Int,
        couponId: String,
        bindUserId: String = ILoginService.getIntance().loginUserId,
        sourceId: String = AppSystem.getInstance().appId,
        shopId: String
    ) {
        // Without a login no request is sent and no progress is shown; the user is sent to the
        // login screen instead.
        if (ILoginService.getIntance().isUserLogin) {
            if (isDestroy) {
                return
            }
            view.showProgress()
            // position is not sent to the model; the callback passes it back to the view so it can
            // update that row.
            model.receiveCoupon(couponId, bindUserId, sourceId, shopId, object : ICallBack<HandleSmartCouponBean> {
                override fun success(obj: HandleSmartCouponBean?) {
                    if (isDestroy) {
                        return
                    }
                    view.hideProgress()
                    obj?.let {
                        // Comparing with true means a null isReceive counts as a failure, and then
                        // message or the default failure text is shown; a null reply only hides
                        // the progress.
                        if (obj.isReceive == true) {
                            view.handleReceiveCoupon(obj.isReceive, obj.useState, position)
                            view.showToast("领取成功")
                        } else {
                            view.showToast(obj.message ?: "领取失败")
                        }
                    }

                }

                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    if (isDestroy) {
                        return
                    }
                    view.hideProgress()
                    // errMsg is shown exactly as received, null included.
                    view.showToast(errMsg)
                }

            })
        } else {
            LoginActivity.startLogin(mContext)

        }

    }

    //获取我的优惠券列表
    fun getMyCouponList(
        userId: String,
        appId: String,
        usage: String,
        page: Int,
        limit: Int
    ) {
        // This entry point checks isDestroy before sending, so no request starts once the view is
        // gone.
        if (isDestroy) {
            return
        }
        model.getMyCouponList(
            userId, appId, usage, page,
            limit, object : ICallBack<SmartMyCouponListBean> {
                override fun success(obj: SmartMyCouponListBean) {
                    if (isDestroy) {
                        return
                    }
                    view.hideProgress()
                    view.handleMyCouponList(obj)
                }

                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    if (isDestroy) {
                        return
                    }
                    // On failure only the progress is hidden, and the view keeps whatever list it
                    // already shows.
                    view.hideProgress()
                }
            })

    }


    //删除优惠券接口
    fun deleteCoupon(id: String) {
        if (isDestroy) {
            return
        }
        view.showProgress()
        // The returned string is not read; reaching success alone counts as deleted.
        model.deleteCoupon(id, object : ICallBack<String> {
            override fun success(obj: String) {
                if (isDestroy) {
                    return
                }
                view.hideProgress()
                // The view is only ever told true; failures show a toast and never call
                // handleDeleteCoupon.
                view.handleDeleteCoupon(true)
                view.showToast("删除成功")
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy) {
                    return
                }
                view.hideProgress()
                view.showToast("删除失败")
            }
        })

    }

}
