/*
 * Sends two server requests, one fetching a page of settle-in audit records and one submitting an
 * audit result, and reports each outcome to the callback v. Both methods post through
 * HttpRequestUtils and reduce every reply to one of two callback methods. A non-null response
 * flagged successful goes to the success method. A null body, a response flagged unsuccessful, or
 * a transport failure goes to the error method with a message. The presenter keeps no state
 * besides v, so its methods can be called in any order and repeated.
 */
package com.jh.einfo.audit.presenter

import com.jh.common.app.application.AppSystem
import com.jh.common.login.ILoginService
import com.jh.einfo.audit.callback.SettleAuditListCallback
import com.jh.einfo.audit.data.BaseSettleAuditRes
import com.jh.einfo.audit.data.ReqAutoAudit
import com.jh.einfo.audit.data.ReqGetBusinessEnterAuditList
import com.jh.einfo.audit.data.ResGetBusinessEnterAuditList
import com.jh.einfo.audit.data.SettleAuditScreen
import com.jh.einfo.utils.HttpUtils
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.JHRequestSettingParam
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.jhtool.utils.AppCommonParamUtils

class SettleAuditListPresenter(val v: SettleAuditListCallback) {

    /**
     * storeName, status and pageNum pass straight into the request, and screen supplies the region
     * and id filter lists.
     */
    fun getBusinessEnterAuditList(storeName: String,
                                  status: Int,
                                  pageNum: Int,
                                  screen: SettleAuditScreen) {
        val appId = AppSystem.getInstance().appId
        val orgId: String = AppCommonParamUtils.getOrgId()
        val userId: String = ILoginService.getIntance().loginUserId

        // The constructor is positional, so argument order must match its parameters; the page
        // size is fixed at 10, so pageNum 3 asks for records 21 to 30 if pages are numbered from
        // 1.
        val reqParams = ReqGetBusinessEnterAuditList(
            screen.cityCodes, screen.communityIds, screen.districtCodes, screen.locationIds,
            screen.mainIds, screen.operateIds, pageNum, 10, screen.provinceCodes,
            appId, orgId, status, storeName, userId
        )
        JHRequestSettingParam().setConnectTimeout(6000)
        HttpRequestUtils.postHttpData(
            reqParams,
            HttpUtils.getBusinessEnterAuditList(),
            object : ICallBack<ResGetBusinessEnterAuditList> {
                override fun success(obj: ResGetBusinessEnterAuditList?) {
                    if (obj != null) {
                        if (obj.isSuccess) {
                            // Only the data payload is handed on, not the response wrapper.
                            v.listSuccess(obj.data)
                        } else {
                            v.listError(obj.message)
                        }
                    } else {
                        // A null body has no server message, so a fixed text is reported instead.
                        v.listError("获取列表数据失败")
                    }
                }

                // isNoNetWork is ignored, so offline and server errors reach listError the same
                // way.
                override fun fail(errMsg: String, isNoNetWork: Boolean) {
                    v.listError(errMsg)
                }
            },
            ResGetBusinessEnterAuditList::class.java
        )
    }

    fun autoAudit(storeId: String, status: Boolean, msg: String) {
        HttpRequestUtils.postHttpData(
            ReqAutoAudit(status, msg, storeId, ILoginService.getIntance().loginUserId),
            HttpUtils.autoAudit(),
            object : ICallBack<BaseSettleAuditRes> {
                override fun success(obj: BaseSettleAuditRes?) {
                    if (obj != null) {
                        if (obj.isSuccess) {
                            // Unlike the list call, the whole response object is passed on.
                            v.auditSuccess(obj)
                        } else {
                            v.auditError(obj.message)
                        }
                    } else {
                        v.auditError("审核失败")
                    }
                }

                override fun fail(errMsg: String, isNoNetWork: Boolean) {
                    v.auditError(errMsg)
                }
            },
            BaseSettleAuditRes::class.java
        )
    }

}
