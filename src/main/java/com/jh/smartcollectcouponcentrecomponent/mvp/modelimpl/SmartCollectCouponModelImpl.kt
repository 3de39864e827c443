/*
 * Implements the coupon model over HTTP. Every operation first asks RefreshTokenHelper for a
 * token, and only then sends its request with headers built from that token. A token failure goes
 * straight to the caller's callback with its isNoNetWork flag. A request failure goes to the
 * caller, and the failed task is then handed to RefreshTokenHelper.refreshToken. Each started
 * request is kept in a field so that cancelRequest can cancel it, and a later call of the same
 * kind replaces that reference.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl

import androidx.collection.ArrayMap
import com.jh.jhtool.netwok.CommonHttpGetTask
import com.jh.jhtool.netwok.CommonHttpTask
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.dto.HandleSmartCouponBean
import com.jh.qgp.net.RefreshTokenHelper
import com.jh.qgp.net.SetRequestHeaderHelper
import com.jh.smartcollectcouponcentrecomponent.bean.SmartCouponListBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyCouponListBean
import com.jh.smartcollectcouponcentrecomponent.mvp.COUPON_CENTRE_LIST
import com.jh.smartcollectcouponcentrecomponent.mvp.COUPON_CENTRE_RECEIVE
import com.jh.smartcollectcouponcentrecomponent.mvp.COUPON_DELETE
import com.jh.smartcollectcouponcentrecomponent.mvp.COUPON_MY_LIST
import com.jh.smartcollectcouponcentrecomponent.mvp.imodel.ISmartCollectCouponModel

class SmartCollectCouponModelImpl : ISmartCollectCouponModel {

    /**
     * Each field holds only the latest task of its kind and is set once the token arrives, so
     * before that point cancelRequest has nothing new to cancel for that call.
     */
    private var mCouponTask: CommonHttpGetTask? = null
    private var mMyCouponTask: CommonHttpGetTask? = null
    private var mDeleteCouponTask: CommonHttpTask? = null
    private var mReceiveCouponTask: CommonHttpTask? = null

    /**
     * Fetches one page of available coupons: page and limit go into the URL that
     * COUPON_CENTRE_LIST builds, and the response is parsed into SmartCouponListBean.
     */
    override fun getCouponList(userId: String, appId: String, page: Int, limit: Int, mCallBack: ICallBack<SmartCouponListBean>) {
        RefreshTokenHelper.refreshToken(object :ICallBack<String>{
            override fun success(token: String?) {
                mCouponTask = HttpRequestUtils.getHttpData(SetRequestHeaderHelper.getJHRequestSetting(token), COUPON_CENTRE_LIST(userId, appId, page, limit), object : ICallBack<SmartCouponListBean> {
                    override fun success(obj: SmartCouponListBean?) {
                        obj?.let {
                            mCallBack.success(obj)
                        } ?: run {
                            // A successful response with no parsed body is still reported as a
                            // failure, with a fixed message and isNoNetWork false.
                            mCallBack.fail("获取数据失败", false)
                        }
                    }

                    override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                        // Request failures here are reported with isNoNetWork false whatever the
                        // library passed, while token failures keep the flag.
                        mCallBack.fail(errMsg, false)
                        RefreshTokenHelper.refreshToken(mCouponTask)
                    }
                }, SmartCouponListBean::class.java)
            }
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                mCallBack.fail(errMsg,isNoNetWork)
            }

        })
    }

    /**
     * Works like getCouponList, but for the user's own coupons filtered by usage and parsed into
     * SmartMyCouponListBean, with the same null-body and failure handling.
     */
    override fun getMyCouponList(userId: String, appId: String, usage: String, page: Int, limit: Int, mCallBack: ICallBack<SmartMyCouponListBean>) {
        RefreshTokenHelper.refreshToken(object :ICallBack<String>{
            override fun success(token: String?) {
                mMyCouponTask = HttpRequestUtils.getHttpData(SetRequestHeaderHelper.getJHRequestSetting(token), COUPON_MY_LIST(userId, usage, appId, page, limit), object : ICallBack<SmartMyCouponListBean> {
                    override fun success(obj: SmartMyCouponListBean?) {
                        obj?.let {
                            mCallBack.success(obj)
                        } ?: run {
                            mCallBack.fail("获取数据失败", false)
                        }
                    }

                    override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                        mCallBack.fail(errMsg, false)
                        RefreshTokenHelper.refreshToken(mMyCouponTask)
                    }
                }, SmartMyCouponListBean::class.java)

            }
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                mCallBack.fail(errMsg,isNoNetWork)
            }

        })
    }

    /**
     * Claims a coupon with a POST form of the four ids. Unlike the list calls, a success with a
     * null body is passed on as it is, not turned into a failure.
     */
    override fun receiveCoupon(couponId: String, bindUserId: String, sourceId: String, shopId:String, mICallBack: ICallBack<HandleSmartCouponBean>) {
        RefreshTokenHelper.refreshToken(object :ICallBack<String>{
            override fun success(token: String?) {
                val map = ArrayMap<String, String>()
                // The form keys are sent exactly as written, including "conponId".
                map["conponId"] = couponId
                map["bindUserId"] = bindUserId
                map["sourceId"] = sourceId
                map["shopId"] = shopId
                mReceiveCouponTask = HttpRequestUtils.postHttpData(map, SetRequestHeaderHelper.getJHRequestSetting(token), COUPON_CENTRE_RECEIVE, object : ICallBack<HandleSmartCouponBean> {
                    override fun success(obj: HandleSmartCouponBean?) {
                        mICallBack.success(obj)
                    }
                    override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                        // The HTTP code is read from the stored task. A 400 is replaced by a fixed
                        // message in place of the server's text, and any other code keeps errMsg.
                        if (mReceiveCouponTask?.code == 400) {
                            mICallBack.fail("亲，领取次数已用完～", isNoNetWork)
                        } else {
                            mICallBack.fail(errMsg, isNoNetWork)
                        }
                        RefreshTokenHelper.refreshToken(mReceiveCouponTask)
                    }

                }, HandleSmartCouponBean::class.java)
            }
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                mICallBack.fail(errMsg,isNoNetWork)
            }

        })
    }

    override fun deleteCoupon(id: String, mICallBack: ICallBack<String>) {
        RefreshTokenHelper.refreshToken(object :ICallBack<String>{
            override fun success(token: String?) {
                // Sends a DELETE with no body to the URL that COUPON_DELETE builds from id and
                // expects a plain String back. A null string becomes a failure with a fixed
                // message.
                mDeleteCouponTask = HttpRequestUtils.deleteHttpData(null, SetRequestHeaderHelper.getJHRequestSetting(token), COUPON_DELETE(id), object : ICallBack<String> {
                    override fun success(obj: String?) {
                        obj?.let {
                            mICallBack.success(obj)
                        } ?: run {
                            mICallBack.fail("获取数据失败", false)
                        }
                    }

                    override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                        mICallBack.fail(errMsg, isNoNetWork)
                        RefreshTokenHelper.refreshToken(mDeleteCouponTask)
                    }
                },String::class.java)

            }
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                mICallBack.fail(errMsg,isNoNetWork)
            }

        })
    }

    /**
     * Cancels whichever of the four stored tasks exist. Null fields are skipped, and earlier tasks
     * whose references were overwritten are not reached.
     */
    override fun cancelRequest() {
        mCouponTask?.cancleTask()
        mReceiveCouponTask?.cancleTask()
        mMyCouponTask?.cancleTask()
        mDeleteCouponTask?.cancleTask()
    }
}
