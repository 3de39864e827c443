/*
 * Sends product searches and keyword-suggestion lookups to the model and hands the replies to the
 * view, and builds the right-side filter dialog. Each search is stamped with a counter, and its
 * reply is dropped if the view is destroyed or a newer search has started. Suggestion replies are
 * checked only against destruction. The dialog edits a stock toggle, a price range and a shop
 * selection. Its clear and submit buttons close it and report the result through handleScreen. The
 * caller's selectShopInfo list is changed in place as shops are toggled or cleared.
 */
package com.jh.smartecommsearchcomponent.mvp.presenterimpl

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jh.basic.BasePresenter
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommShopListAdapter
import com.jh.smartecommsearchcomponent.bean.Shop
import com.jh.smartecommsearchcomponent.bean.SmartECommKeyWordBean
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchResultView

class SmartECommSearchResultPresenterImpl :
    BasePresenter<ISmartECommSearchModel, ISmartECommSearchResultView>() {
    /**
     * Set only by onViewDestroy; every callback checks it, so no view method runs after
     * destruction even if a reply arrives late.
     */
    var isDestroy = false

    /** Counts result requests; only the newest one's reply reaches the view. */
    private var latestRequest = 0

    override fun onViewDestroy() {
        isDestroy = true
        // Cancelling comes after the flag is set, so a reply delivered during cancellation is
        // still ignored.
        model.cancelRequest()
    }

    fun getSearchProList(
        hasStock: Boolean = false,
        key: String,
        limit: Int = 10,
        maxPrice: String = "",
        minPrice: String = "",
        page: Int = 1,
        shopIds: String = "",
        sorting: String = "",
        shopCategory: String = "",
        activityType: String = "",
        couponId: String = ""
    ) {
        // A new search, sort or filter while a later page is loading makes that page's reply stale.
        val request = ++latestRequest
        model.getSearchProList(
            hasStock,
            key,
            limit,
            maxPrice,
            minPrice,
            page,
            shopIds,
            sorting,
            shopCategory,
            activityType,
            couponId,
            object : ICallBack<SmartECommSearchProBean> {
                override fun success(t: SmartECommSearchProBean?) {
                    // Example: a page-2 request takes number 3, then a new sort takes number 4;
                    // when reply 3 arrives, latestRequest is 4, so it is discarded.
                    if (!isDestroy && request == latestRequest) {
                        view.getSearchProList(t)
                    }
                }

                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    if (!isDestroy && request == latestRequest) {
                        // Failure is reported as a null result, with errMsg and the no-network
                        // flag dropped, so the view handles it the same as an empty reply.
                        view.getSearchProList(null)
                    }
                }

            })
    }

    /**
     * 获取相关关键词
     */
    fun getSuggestionHotKeyWord(key: String) {
        // These replies carry no request number; the key is passed back with the titles, so the
        // view receives which input each list belongs to.
        model.getSuggestionHotKeyWord(key,object : ICallBack<List<SmartECommKeyWordBean>> {
            override fun success(mList: List<SmartECommKeyWordBean>) {
                if (!isDestroy) {
                    val mTitle =
                        mList.map {it.title }.toMutableList()
                    view.handleSuggestionKeyWord(key, mTitle)
                }
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (!isDestroy) {
                    // A failed lookup is reported as an empty title list for the same key.
                    view.handleSuggestionKeyWord(key, ArrayList())
                }
            }

        })
    }


    /**
     * Assigned only inside setScreenLay, before any button can be clicked; the click listeners
     * read it when clicked, so they see the dialog of the latest call.
     */
    private lateinit var dialog: Dialog
    fun setScreenLay(
        mContext: Context,
        hasStock: Boolean,
        minPrice: String,
        maxPrice: String,
        shopIds: String,
        shop: MutableList<Shop>,
        selectShopInfo: MutableList<Shop>,
    ) {
        // 通过LayoutInflater创建一个视图
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_smart_ecomm_search_screen, null, false)
        val ivSelect: ImageView = view.findViewById(R.id.iv_select)
        val choosePriceMin: EditText = view.findViewById(R.id.choose_price_min)
        val choosePriceMax: EditText = view.findViewById(R.id.choose_price_max)
        val chooseShop: TextView = view.findViewById(R.id.choose_shop)
        val tvShowShopName: TextView = view.findViewById(R.id.tv_show_shop_name)
        val rvShop: RecyclerView = view.findViewById(R.id.rv_shop)
        val chooseClear: Button = view.findViewById(R.id.choose_clear)
        val chooseSubmit: Button = view.findViewById(R.id.choose_submit)
        // The icon and isSelected are always set together; isSelected is the value that clear and
        // submit read.
        if (hasStock) {
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_select)
            ivSelect.isSelected = true
        } else {
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
            ivSelect.isSelected = false
        }
        ivSelect.setOnClickListener {
            if (ivSelect.isSelected) {
                ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
                ivSelect.isSelected = false
            } else {
                ivSelect.setImageResource(R.drawable.icon_smart_ecomm_select)
                ivSelect.isSelected = true
            }
        }
        //初始化数据
        choosePriceMin.setText(minPrice)
        choosePriceMax.setText(maxPrice)
        // Working set of selected shop ids for this dialog, shared with the adapter and joined
        // with commas when results are reported.
        val mShopIds: MutableList<String> = ArrayList()
        //回显门店名称
        if(selectShopInfo.isNotEmpty()){
            // Names come from selectShopInfo even when the shop grid is empty, so an earlier
            // selection still shows.
            tvShowShopName.text = selectShopInfo.joinToString(",") { it.name }
        }
        if (shop.isNotEmpty()) {
            rvShop.layoutManager = GridLayoutManager(mContext, 3)
            //回显门店Id
            shopIds.split(",").forEach {
                // Empty pieces are skipped, so "" yields no ids and "a,,b" yields [a, b].
                if (it.isNotEmpty()) {
                    mShopIds.add(it)
                }
            }
            // The adapter gets the same mShopIds list, so toggles made below show up in its
            // selection.
            val adapter = SmartECommShopListAdapter(shop, mShopIds)
            adapter.setOnItemClickListener { clickedAdapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                val selectedShop = clickedAdapter.data[position] as Shop
                val shopId: String = selectedShop.id
                // Clicking a shop toggles it: its id in mShopIds and the Shop in selectShopInfo
                // are added or removed together, and the name line is rebuilt from selectShopInfo.
                if (mShopIds.contains(shopId)) {
                    mShopIds.remove(shopId)
                    selectShopInfo.remove(selectedShop)
                } else {
                    mShopIds.add(shopId)
                    selectShopInfo.add(selectedShop)
                }
                adapter.setSelectShopIds(mShopIds)
                tvShowShopName.text = selectShopInfo.joinToString(",") { it.name }

            }
            rvShop.adapter = adapter
        }

        //清空 设置默认页面
        chooseClear.setOnClickListener(View.OnClickListener {
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
            ivSelect.isSelected = false
            // 清空EditText内容
            choosePriceMin.text = Editable.Factory.getInstance().newEditable("")
            choosePriceMax.text = Editable.Factory.getInstance().newEditable("")
            // 清空Adapter选中内容
            if (shop.isNotEmpty()) {
                // An adapter exists only when shop was non-empty, so the cast below runs only
                // under the same check.
                mShopIds.clear()
                (rvShop.adapter as SmartECommShopListAdapter).setSelectShopIds(mShopIds)
            }
            // 清空筛选门店名称
            selectShopInfo.clear()
            // Closing first triggers the dismiss listener, which hides the keyboard before the
            // view gets the result.
            if (dialog.isShowing) {
                dialog.cancel()
            }
            // After clearing, this always reports no stock filter, blank prices, an empty id
            // string and an empty shop list.
            getView().handleScreen(
                ivSelect.isSelected,
                choosePriceMin.text.toString(),
                choosePriceMax.text.toString(),
                mShopIds.joinToString(","),
                selectShopInfo
            )
        })
        //提交结果
        chooseSubmit.setOnClickListener {
            // Submit closes the dialog before checking the prices, so it closes whether or not
            // they are numbers.
            if (dialog.isShowing) {
                dialog.cancel()
            }
            // 校验金额
            if(choosePriceMax.text.toString().toDoubleOrNull() == null || choosePriceMin.text.toString().toDoubleOrNull() == null){
                // If either bound is blank or not a number (a lone "."), both texts are passed on
                // unchanged, without parsing or ordering.
                getView().handleScreen(
                    ivSelect.isSelected,
                    choosePriceMin.text.toString(),
                    choosePriceMax.text.toString(),
                    mShopIds.joinToString(","),
                    selectShopInfo
                )
            }else{
                // Both bounds are numbers here, so they are parsed and swapped if reversed, so
                // the lower value is always sent as the minimum. For example, min "50" and max
                // "10" are sent as "10.0" and "50.0". Double.toString also turns "10" into "10.0".
                val choosePriceMin = choosePriceMin.text.toString().toDouble()
                val choosePriceMax = choosePriceMax.text.toString()
                    .toDouble()  // 将最小值小于等于最大值
                getView().handleScreen(
                    ivSelect.isSelected,
                    choosePriceMin.coerceAtMost(choosePriceMax).toString(),
                    choosePriceMin.coerceAtLeast(choosePriceMax).toString(),
                    mShopIds.joinToString(","),
                    selectShopInfo
                )
            }

        }

        //dialog 设置
        dialog = Dialog(
            mContext,
            R.style.SmartDialogRight
        )
        // Tapping outside also dismisses the dialog without reporting anything to the view.
        dialog.setCanceledOnTouchOutside(true)
        // 设置自定义视图
        dialog.setContentView(view)

        // 获取对话框窗口对象
        val window = dialog.window
        // 设置对话框布局参数
        val layoutParams = window!!.attributes
        // Pins the dialog to the right edge at full screen height, with its width taken from the
        // content.
        layoutParams.gravity = Gravity.RIGHT  // 将对话框位置设置为右侧
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window.setAttributes(layoutParams)
        dialog.show()
        // The listener casts mContext to Activity, so this dialog must be opened with an Activity
        // context.
        dialog.setOnDismissListener {
            //隐藏键盘
            hideAllInputMethod(mContext as Activity, choosePriceMax, choosePriceMin)
        }
        // The listener returns false, so touches on the content are not consumed here.
        view.setOnTouchListener { _, _ -> false }
    }

    /**
     * Asks the input method manager to hide the keyboard for each given view's window, with flag
     * 0.
     */
    private fun hideAllInputMethod(act: Activity, vararg views: View) {
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        for (v in views) {
            imm.hideSoftInputFromWindow(v.windowToken, 0) //强制隐藏键盘
        }
    }
}
