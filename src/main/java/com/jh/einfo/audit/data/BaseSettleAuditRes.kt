/*
 * Until a reply fills them, the defaults read as failure without text.
 */
package com.jh.einfo.audit.data

/** Reply of the audit server. */
open class BaseSettleAuditRes {
    var isSuccess: Boolean = false
    var message: String? = null
}
