/*
 * Inherits the success flag and text; data stays null when the reply omits it.
 */
package com.jh.einfo.audit.data

/** Reply with one page of store-entry audits. */
class ResGetBusinessEnterAuditList : BaseSettleAuditRes() {
    var data: List<Data>? = null

    class Data {
        var storeId: String = ""
        var storeName: String = ""
        var status: Int = 0
        var auditMsg: String? = null
    }
}
