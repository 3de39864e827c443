/*
 * Shows a store's risk level records in a vertical list and opens a web page for the record the
 * user taps. initData builds an adapter over levelList and attaches it to the RecyclerView. It
 * then asks the view model for the store's records and subscribes to its two outputs. The list
 * output refills levelList in place, while the message output only reveals the empty-state view. A
 * tap opens either a form page whose URL getFormUrl assembles from session and login values, or
 * the record's own link, through a web view starter fetched from ImplerControl.
 */
package com.jh.live.activitys

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jh.common.app.application.AddressConfig
import com.jh.common.app.application.AppSystem
import com.jh.common.bean.ContextDTO
import com.jh.common.login.ILoginService
import com.jh.component.getImpl.ImplerControl
import com.jh.current.ui.BaseKtActivity
import com.jh.jhtool.utils.AppCommonParamUtils
import com.jh.live.adapters.StoreRiskLevelAdapter
import com.jh.live.models.RiskLevelModel
import com.jh.live.models.StoreRateListResult
import com.jh.publicintelligentsupersion.views.TitleBar
import com.jh.webviewinterface.dto.JHWebViewData
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants
import com.jinher.commonlib.livecom.R
import com.jinher.commonlib.livecom.databinding.ActivityQuantizationLevelBinding

class StoreRiskLevelActivity :
    BaseKtActivity<ActivityQuantizationLevelBinding, RiskLevelModel>() {
    private lateinit var levelAdapter: StoreRiskLevelAdapter
    /**
     * Read once from the launching intent and also written into the form URL built by getFormUrl.
     */
    private lateinit var storeId: String
    /**
     * This is the same list object the adapter was given, so updates change its contents rather
     * than replacing it.
     */
    lateinit var levelList: MutableList<StoreRateListResult.Data>

    override fun initData() {
        showLoading()
        levelList = java.util.ArrayList()
        // The !! turns a missing "storeId" extra into an exception, so the screen must be opened
        // with that extra, as startActivity in the companion does.
        storeId = intent.getStringExtra("storeId")!!
        levelAdapter = StoreRiskLevelAdapter(
            this,
            levelList,
            object : StoreRiskLevelAdapter.StoreRiskLevelCallback {
                override fun itemClick(position: Int) {
                    // The position indexes levelList, which matches the adapter rows because both
                    // share this list.
                    val data = levelList[position]
                    // rate types 1 and 5 open the form page, the others open their own link
                    if (data.rateType == 1 || data.rateType == 5) {
                        val resultUrl = getFormUrl(data.formId, data.businessId)
                        val webViewData = JHWebViewData(resultUrl, "评定记录")
                        // The starter is looked up by component and interface name and then cast.
                        // The two branches differ only in the URL they pass.
                        val webViewStarter = ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null) as IStartJHWebViewActivity
                        webViewStarter.startJHWebViewActivity(this@StoreRiskLevelActivity, webViewData, false)
                    } else {
                        val webViewData = JHWebViewData(data.link, "评定记录")
                        val webViewStarter = ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null) as IStartJHWebViewActivity
                        webViewStarter.startJHWebViewActivity(this@StoreRiskLevelActivity, webViewData, false)
                    }
                }
            },
        )

        binding.rcyRiskLevel.apply {
            layoutManager = LinearLayoutManager(this@StoreRiskLevelActivity, LinearLayoutManager.VERTICAL, false)
            adapter = levelAdapter
        }
        // The request is issued before observerData subscribes to its results.
        mViewModel.getRiskLevelList(storeId)
        observerData()
    }

    private fun observerData() {
        // The loading view shown in initData stays until the list or a message arrives.
        mViewModel.mRiskLevelList.observe(this, object : Observer<List<StoreRateListResult.Data>> {
            override fun onChanged(value: List<StoreRateListResult.Data>?) {
                hideLoading()
                // A null list shows the empty-state view but leaves any rows already shown in
                // place.
                if (value != null) {
                    binding.clLevelNoData.visibility = android.view.View.GONE
                    if (levelList.isNotEmpty()) {
                        levelList.clear()
                    }
                    // Clearing and then adding keeps the adapter's list instance. An empty
                    // non-null result hides the empty-state view and leaves zero rows.
                    levelList.addAll(value)
                    levelAdapter.notifyDataSetChanged()
                } else {
                    binding.clLevelNoData.visibility = android.view.View.VISIBLE
                }
            }

        })
        mViewModel.mRiskLevelMsg.observe(this, object : Observer<String> {
            override fun onChanged(value: String?) {
                // Any message, whatever its text, brings up the empty-state view, while rows from
                // an earlier result stay in the list.
                hideLoading()
                binding.clLevelNoData.visibility = android.view.View.VISIBLE
            }

        })
    }

    override fun showMessage(obj: Any) {

    }

    override fun initView() {

        binding.tbQuantizationLevel.setTitle("风险等级")
        binding.tbQuantizationLevel.setBackgroundColor(resources.getColor(R.color.livecom_partorl_color_FCFCFC))
        binding.tbQuantizationLevel.setOnViewClick(object : TitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }
        })
    }

    /**
     * Builds the form page URL from the base address stored under "FiveBalckBoxAddress", the given
     * ids, and the current org, session, store, user, app and account values. The org id fills
     * three parameters, and the trailing flags are fixed.
     */
    private fun getFormUrl(formId: String, businessId: String): String {
        val orgId = AppCommonParamUtils.getOrgId()
        return "${AddressConfig.getInstance().getAddress("FiveBalckBoxAddress")}jc6/OAPlus/view/JForm/form.html?" +
                "businessId=${businessId}" +
                "&formId=${formId}" +
                "&curChangeOrg=${orgId}" +
                "&changeOrg=${orgId}" +
                "&orgId=${orgId}" +
                "&sessionId=${ContextDTO.getCurrentSessionId()}" +
                "&storeId=$storeId" +
                "&userId=${ILoginService.getIntance().lastUserId}" +
                "&appId=${AppSystem.getInstance().appId}" +
                "&account=${ILoginService.getIntance().account}" +
                "&jhWebView=1&hideShare=1&searchTag=1&isLogin=1&isX5=1&isReadonly=true"
    }

    companion object {
        /**
         * Puts storeId under the "storeId" key that initData reads back.
         */
        fun startActivity(context: Context, storeId: String) {
            val intent = Intent(context, StoreRiskLevelActivity::class.java)
            intent.putExtra("storeId", storeId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quantization_level
    }

}
