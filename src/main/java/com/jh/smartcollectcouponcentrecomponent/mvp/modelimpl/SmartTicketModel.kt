/*
 * Loads four coupon lists for the collect-coupon screens and publishes each through its own
 * LiveData. Every public method first asks RefreshTokenHelper for a token, then sends a GET with a
 * header built from that token, turns the JSON array reply into beans and sets the result on the
 * matching LiveData. The two tab lists hold SmartTicketTabBean items. The two coupon lists hold
 * SmartMyTicketBean items and are paged by limit, page and a filter string. On every failure path
 * the LiveData is set to an empty list, so observers still get a value.
 */
package com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.jh.basic.SmartBaseViewModel
import com.jh.jhtool.netwok.CommonHttpGetTask
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.net.RefreshTokenHelper
import com.jh.qgp.net.SetRequestHeaderHelper
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyTicketBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartTicketTabBean
import com.jh.smartcollectcouponcentrecomponent.mvp.MY_COUPON_LIST
import com.jh.smartcollectcouponcentrecomponent.mvp.MY_RECORD_COUPON_LIST
import com.jh.smartcollectcouponcentrecomponent.mvp.TAB_LIST
import com.jh.smartcollectcouponcentrecomponent.mvp.TAB_RECORD_LIST
import com.jh.util.GsonUtil

/**
 * Built on SmartBaseViewModel, which supplies showToast. Each request method can be called more
 * than once, and every call replaces the stored task field for its list.
 */
class SmartTicketModel constructor(application: Application
) : SmartBaseViewModel(application) {
   /*tab列表*/
    private var mTabTask: CommonHttpGetTask? = null
    /**
     * Set to the parsed tab list, or to an empty list on blank, "[]" or failed replies. Being
     * lazy, it is created the first time this property is read.
     */
    val getTabListData : MutableLiveData<List<SmartTicketTabBean>> by lazy {
        MutableLiveData<List<SmartTicketTabBean>>()
    }
    /**
     * The request runs in two stages: the outer callback waits for a token, then the inner
     * callback handles the TAB_LIST reply. mContext is used only for toasts.
     */
    fun getTabList(mContext : Context){
        val callBack = object :ICallBack<String>{
            override fun success(token: String) {
                // The returned task is stored so the failure handler can read its code and hand it
                // back to RefreshTokenHelper.
                mTabTask = HttpRequestUtils.getHttpData(
                    SetRequestHeaderHelper.getJHRequestSetting(token),
                    TAB_LIST,object :
                        ICallBack<String> {
                        override fun success(str: String) {
                            // An empty ArrayList prints as "[]", so a body of exactly "[]" or only
                            // whitespace becomes an empty list without calling GsonUtil. Any other
                            // text, even "[ ]", goes to the parser.
                            if (str.isBlank() || str == arrayListOf<SmartTicketTabBean>().toString()) {
                                getTabListData.value =  arrayListOf()
                            } else {
                                // parseList turns the JSON array text into SmartTicketTabBean
                                // items. The whole list replaces the previous value rather than
                                // being appended to it.
                                val responseBeanList = GsonUtil.parseList(str, SmartTicketTabBean::class.java)
                                getTabListData.value = responseBeanList
                            }
                        }

                        // This is a request-level failure. The toast also gets the stored task's
                        // code, the list is cleared so observers still receive a value, and the
                        // task is passed to RefreshTokenHelper.
                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                            showToast(mContext, errMsg, mTabTask?.code)
                            getTabListData.value = arrayListOf()
                            RefreshTokenHelper.refreshToken(mTabTask)
                        }
                    }, String::class.java
                )
            }

            // This is a token-stage failure, so no request was sent and there is no task code.
            // Only the message is toasted and the list is cleared.
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                showToast(mContext, errMsg)
                getTabListData.value = arrayListOf()
            }

        }
        // Starts the chain. Nothing is fetched until this helper calls success with a token.
        RefreshTokenHelper.refreshToken(callBack)
    }
    /*我的卡券列表*/
    private var mMyTicketTask: CommonHttpGetTask? = null
    /**
     * Holds one page of coupons at a time. Each new page replaces the old value, so callers that
     * need a longer list must merge pages themselves.
     */
    val getMyListData : MutableLiveData<List<SmartMyTicketBean>> by lazy {
        MutableLiveData<List<SmartMyTicketBean>>()
    }
    /**
     * limit, page and useType reach the server only through the URL built by MY_COUPON_LIST.
     */
    fun getMyTicketList(mContext : Context, limit: Int, page :Int, useType: String){
        val callBack = object :ICallBack<String>{
            override fun success(token: String) {
                mMyTicketTask = HttpRequestUtils.getHttpData(
                    SetRequestHeaderHelper.getJHRequestSetting(token),
                    MY_COUPON_LIST.invoke(limit,page,useType),object :
                        ICallBack<String> {
                        override fun success(str: String) {
                            if (str.isBlank() || str == arrayListOf<SmartMyTicketBean>().toString()) {
                                getMyListData.value =  arrayListOf()
                            } else {
                                val responseBeanList = GsonUtil.parseList(str, SmartMyTicketBean::class.java)
                                getMyListData.value = responseBeanList
                            }
                        }
                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                            // Same failure path as the tab list, but it reads mMyTicketTask.
                            showToast(mContext, errMsg, mMyTicketTask?.code)
                            getMyListData.value = arrayListOf()
                            RefreshTokenHelper.refreshToken(mMyTicketTask)
                        }
                    }, String::class.java
                )
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                showToast(mContext, errMsg)
                getMyListData.value = arrayListOf()
            }

        }
        RefreshTokenHelper.refreshToken(callBack)
    }

    /*tab 收集记录列表*/
    private var mRecordTabTask: CommonHttpGetTask? = null
    /**
     * Same shape as getTabListData but fed from TAB_RECORD_LIST, so the two tab lists can be
     * observed separately.
     */
    val getTabRecordListData : MutableLiveData<List<SmartTicketTabBean>> by lazy {
        MutableLiveData<List<SmartTicketTabBean>>()
    }
    /**
     * Same flow as getTabList except for the URL and target LiveData. A change to parsing or error
     * handling has to be repeated in all four methods.
     */
    fun getRecordTabList(mContext : Context){
        val callBack = object :ICallBack<String>{
            override fun success(token: String) {
                mRecordTabTask = HttpRequestUtils.getHttpData(
                    SetRequestHeaderHelper.getJHRequestSetting(token),
                    TAB_RECORD_LIST,object :
                        ICallBack<String> {
                        override fun success(str: String) {
                            if (str.isBlank() || str == arrayListOf<SmartTicketTabBean>().toString()) {
                                getTabRecordListData.value =  arrayListOf()
                            } else {
                                val responseBeanList = GsonUtil.parseList(str, SmartTicketTabBean::class.java)
                                getTabRecordListData.value = responseBeanList
                            }
                        }

                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                            showToast(mContext, errMsg, mRecordTabTask?.code)
                            getTabRecordListData.value = arrayListOf()
                            RefreshTokenHelper.refreshToken(mRecordTabTask)
                        }
                    }, String::class.java
                )
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                showToast(mContext, errMsg)
                getTabRecordListData.value = arrayListOf()
            }

        }
        RefreshTokenHelper.refreshToken(callBack)
    }
    /*收集记录列表*/
    private var mMyRecordTicketTask: CommonHttpGetTask? = null
    /**
     * Pages of collected records, typed like getMyListData and replaced in the same way.
     */
    val getMyRecordListData : MutableLiveData<List<SmartMyTicketBean>> by lazy {
        MutableLiveData<List<SmartMyTicketBean>>()
    }
    /**
     * useState is passed third to MY_RECORD_COUPON_LIST, in the same position as useType in
     * getMyTicketList.
     */
    fun getMyRecordTicketList(mContext : Context, limit: Int, page :Int, useState: String){
        val callBack = object :ICallBack<String>{
            override fun success(token: String) {
                mMyRecordTicketTask = HttpRequestUtils.getHttpData(
                    SetRequestHeaderHelper.getJHRequestSetting(token),
                    MY_RECORD_COUPON_LIST.invoke(limit,page,useState),object :
                        ICallBack<String> {
                        override fun success(str: String) {
                            // A page that comes back blank or "[]" gives an empty list. Observers
                            // see the same value after a failed request.
                            if (str.isBlank() || str == arrayListOf<SmartMyTicketBean>().toString()) {
                                getMyRecordListData.value =  arrayListOf()
                            } else {
                                val responseBeanList = GsonUtil.parseList(str, SmartMyTicketBean::class.java)
                                getMyRecordListData.value = responseBeanList
                            }
                        }
                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                            showToast(mContext, errMsg, mMyRecordTicketTask?.code)
                            getMyRecordListData.value = arrayListOf()
                            RefreshTokenHelper.refreshToken(mMyRecordTicketTask)
                        }
                    }, String::class.java
                )
            }

            // As with the other lists, a token failure only toasts and clears. No task exists to
            // hand back.
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                showToast(mContext, errMsg)
                getMyRecordListData.value = arrayListOf()
            }

        }
        // Like the other three methods, this returns at once. Results arrive later only through
        // getMyRecordListData.
        RefreshTokenHelper.refreshToken(callBack)
    }
}
