/*
 * Filled from the rate-list reply; RiskLevelModel reads isSuccess, message and data. Data's fields
 * start as empty strings and 0.
 */
package com.jh.live.models

/** Reply with a store's rating records. */
class StoreRateListResult {
    var isSuccess: Boolean = false
    var message: String? = null
    var data: List<Data>? = null

    class Data {
        var rateType: Int = 0
        var formId: String = ""
        var businessId: String = ""
        var link: String = ""
        var levelName: String = ""
        var rateTime: String = ""
    }
}
