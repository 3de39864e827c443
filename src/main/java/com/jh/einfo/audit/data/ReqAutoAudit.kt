package com.jh.einfo.audit.data

/** Request body of one audit: status true passes the store's entry, false rejects it. */
data class ReqAutoAudit(
    val status: Boolean,
    val msg: String,
    val storeId: String,
    val userId: String
)
