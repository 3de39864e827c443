package com.jh.einfo.audit.data

/** Request body of one page of the store-entry audit list. */
data class ReqGetBusinessEnterAuditList(
    val cityCodes: List<String>,
    val communityIds: List<String>,
    val districtCodes: List<String>,
    val locationIds: List<String>,
    val mainIds: List<String>,
    val operateIds: List<String>,
    val pageNum: Int,
    val pageSize: Int,
    val provinceCodes: List<String>,
    val appId: String,
    val orgId: String,
    val status: Int,
    val storeName: String,
    val userId: String
)
