/*
 * getRiskLevelList builds the URL from the FiveBalckBoxAddress base, posts the store id, and
 * settles each reply into exactly one of the two LiveData a screen observes. Both are set through
 * value, which LiveData allows only on the main thread, so the callbacks are expected there. A
 * repeated call overwrites the last value.
 */
package com.jh.live.models

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jh.basic.SmartBaseViewModel
import com.jh.common.app.application.AddressConfig
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack

/**
 * Loads a store's rating records: a non-empty list reaches mRiskLevelList; no records, a rejected
 * reply or a failure reaches mRiskLevelMsg.
 */
class RiskLevelModel(application: Application) : SmartBaseViewModel(application) {
    val mRiskLevelList = MutableLiveData<List<StoreRateListResult.Data>>()
    val mRiskLevelMsg = MutableLiveData<String>()

    fun getRiskLevelList(storeId: String) {
        // The base address is used as given, with the path appended and no slash added.
        val url = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress") + "api/StoreRate/GetStoreRateList"
        HttpRequestUtils.postHttpData(mapOf("storeId" to storeId), url, object : ICallBack<StoreRateListResult> {
            override fun success(res: StoreRateListResult?) {
                val list = res?.data
                if (res != null && res.isSuccess && !list.isNullOrEmpty()) {
                    mRiskLevelList.value = list
                } else {
                    // A successful but empty reply with no message gets the default text.
                    mRiskLevelMsg.value = res?.message ?: "暂无数据"
                }
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                // Passes errMsg through unchanged, null included.
                mRiskLevelMsg.value = errMsg
            }
        }, StoreRateListResult::class.java)
    }
}
