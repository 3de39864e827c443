package com.jh.einfo.audit.data

/** The screen's filters; an empty list leaves that field unfiltered. */
data class SettleAuditScreen(
    val cityCodes: List<String> = emptyList(),
    val communityIds: List<String> = emptyList(),
    val districtCodes: List<String> = emptyList(),
    val locationIds: List<String> = emptyList(),
    val mainIds: List<String> = emptyList(),
    val operateIds: List<String> = emptyList(),
    val provinceCodes: List<String> = emptyList()
)
