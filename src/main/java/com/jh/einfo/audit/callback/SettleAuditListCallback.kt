/*
 * List replies pass the page's items, which may be null; audit replies pass the whole server
 * response; both failures pass only text.
 */
package com.jh.einfo.audit.callback

import com.jh.einfo.audit.data.BaseSettleAuditRes
import com.jh.einfo.audit.data.ResGetBusinessEnterAuditList

/** What SettleAuditListPresenter reports to its screen. */
interface SettleAuditListCallback {
    fun listSuccess(data: List<ResGetBusinessEnterAuditList.Data>?)

    fun listError(msg: String?)

    fun auditSuccess(res: BaseSettleAuditRes)

    fun auditError(msg: String?)
}
