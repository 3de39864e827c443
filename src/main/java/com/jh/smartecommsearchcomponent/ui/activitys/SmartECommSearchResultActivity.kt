/*
 * Shows product search results for a keyword, optionally narrowed by shop, activity type and
 * coupon, with sort tabs, a filter panel, paging and a list or grid toggle. onCreate reads the
 * launch extras, builds the views and asks the presenter for page 1, and results come back through
 * the view callbacks getSearchProList, handleSuggestionKeyWord and handleScreen. All requests read
 * the shared fields keyWord, page, sorting and the filter values, so each new search or filter
 * change resets page to 1 before calling getSearchResultPro. A frame holds two children, the
 * result list and a suggestion list, and initView switches between them from showLayout.
 */
package com.jh.smartecommsearchcomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.component.getImpl.ImplerControl
import com.jh.qgp.utils.SoftKeyBoardListener
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.smartBuriedPoint
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommProListAdapter
import com.jh.smartecommsearchcomponent.adapter.SmartECommSuggestionKeyWordAdapter
import com.jh.smartecommsearchcomponent.bean.Shop
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchResultView
import com.jh.smartecommsearchcomponent.mvp.modelimpl.SmartECommSearchModelImpl
import com.jh.smartecommsearchcomponent.mvp.presenterimpl.SmartECommSearchResultPresenterImpl

import kotlinx.android.synthetic.main.activity_smart_ecomm_search_result.*
import kotlinx.android.synthetic.main.lay_smart_ecomm_search_pro_result_list.*

class SmartECommSearchResultActivity : BaseActivity<ISmartECommSearchModel, ISmartECommSearchResultView, SmartECommSearchResultPresenterImpl>(), ISmartECommSearchResultView {

    companion object {
        /**
         * Puts the arguments under the same extra names that onCreate reads back. A blank couponId
         * shows the editable search box, while a non-blank one hides it and shows the title
         * instead.
         */
        fun openSmartECommSearchResultActivity(mContext: Context, key: String = "", shopId: String, activityType: String = "", couponId: String = "") {
            val intent = Intent(mContext, SmartECommSearchResultActivity::class.java)
            intent.putExtra("key", key)
            intent.putExtra("shopId", shopId)
            intent.putExtra("activityType", activityType)
            intent.putExtra("couponId", couponId)
            mContext.startActivity(intent)
        }
    }

    // Set in onCreate before any request. It is also the box's hint, and it is put back into the
    // box when the box is touched.
    private lateinit var keyWord: String
    // Stock filter flag; changed only by handleScreen and cleared by a new keyword search.
    private var hasStock = false
    private val mSmartECommProListAdapter: SmartECommProListAdapter by lazy {
        // The click callback gets a product id and looks up a detail-page opener by component and
        // interface name. A null lookup shows a toast instead, and the tracking event is sent in
        // both cases.
        SmartECommProListAdapter(mutableListOf(), this@SmartECommSearchResultActivity, ViewUtils.getWidth(this@SmartECommSearchResultActivity)) { _, proId ->
            var getImpl = ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null) as IOpenSmartECommProductDetails?
            if (getImpl != null) {
                getImpl.openSmartECommProductDetailsActivity(this@SmartECommSearchResultActivity, proId, "")
            } else {
                showToast("暂不支持功能")
            }
            smartBuriedPoint("page_sousuo", "click_btn_shangpin")
        }
    } //商品列表

    private val suggestionKeyWordAdapter: SmartECommSuggestionKeyWordAdapter by lazy {
        SmartECommSuggestionKeyWordAdapter(mutableListOf(), R.layout.lay_smart_ecomm_search_suggestion_key_word)
    } //搜索建议列表adapter

    // 1 shows frame child 0 (results); any other value shows child 1 (suggestions).
    private var showLayout = 1 //要显示的view下标

    // Inflated with no parent so that initView can add it to the frame.
    private val searchProResultLay: View by lazy {//搜索商品结果
        LayoutInflater.from(this).inflate(R.layout.lay_smart_ecomm_search_pro_result_list, null)
    }

    private val searchKeyResultLay: RecyclerView by lazy { //搜索建议关键词列表
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SmartECommSearchResultActivity)
        }
    }

    // This file also sets the adapter's viewType to 3 for the empty-result state, which the toggle
    // and paging code check for.
    private var vSortType = 1 // 1:线性列表；2格式列表；
    private val proLineManager by lazy {
        LinearLayoutManager(this)
    }
    private val proStaggeredManager by lazy {
        StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    } //商品的布局方式管理器

    private val shopList = mutableListOf<Shop>() //商铺信息列表
    // Starts at 1. Load-more increments it, and a failed later page decrements it again.
    private var page = 1 //页码
    // Also the full-page threshold: a page with fewer items than this is treated as the last one.
    private var limit = 20 //每页数量
    private var maxPrice = "" //最高价
    private var minPrice = "" //最低价
    // Compared by equality with each Shop.id to preselect a shop in the filter panel.
    private var shopIds = "" //商铺id
    // "" means the comprehensive order; the other values set here are "salesVolume", "price" and
    // "price desc".
    private var sorting = "" //排序类型
    private var activityType = "" //活动类型
    private var selectShopInfo = mutableListOf<Shop>() //筛选框选中商铺列表
    private var couponId = "" //优惠券Id
    // setContentView must come before any synthetic view access, and the extras must be read
    // before initView, which depends on couponId. The first request is sent last.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_search_result)
        keyWord = intent.extras.getString("key", "")
        shopIds = intent.extras.getString("shopId", "")
        activityType = intent.extras.getString("activityType", "")
        couponId = intent.extras.getString("couponId", "")
        edt_search.hint = keyWord
        initView()
        handleView()
        getSearchResultPro()
    }

    override fun createModel(): ISmartECommSearchModel {
        return SmartECommSearchModelImpl()
    }

    override fun createView(): ISmartECommSearchResultView {
        return this
    }

    override fun createPresenter(): SmartECommSearchResultPresenterImpl {
        return SmartECommSearchResultPresenterImpl()
    }

    // Called again after each typing or search change. The childCount check adds the two children
    // only once, and after that only their visibility is switched. INVISIBLE keeps the hidden
    // child laid out.
    override fun initView() {
        if (couponId.isNotBlank()) {
            edt_search.visibility = View.GONE
            tv_title.visibility = View.VISIBLE

        } else {
            edt_search.visibility = View.VISIBLE
            tv_title.visibility = View.GONE
        }
        if (fl_add_lay.childCount == 0) {
            fl_add_lay.addView(searchProResultLay)
            fl_add_lay.addView(searchKeyResultLay)
        }
        if (showLayout == 1) {
            fl_add_lay.getChildAt(0).visibility = View.VISIBLE
            fl_add_lay.getChildAt(1).visibility = View.INVISIBLE
        } else {
            fl_add_lay.getChildAt(0).visibility = View.INVISIBLE
            fl_add_lay.getChildAt(1).visibility = View.VISIBLE
        }
    }

    // Pull-to-refresh is off, so the refresh layout only pages forward: each load-more asks for
    // the next page with the current keyword and filters.
    override fun handleView() {
        rv_list.layoutManager = proLineManager
        rv_list.adapter = mSmartECommProListAdapter
        searchKeyResultLay.adapter = suggestionKeyWordAdapter
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setEnableFooterFollowWhenNoMoreData(true)
        srl_refresh.setOnLoadMoreListener {
            page++
            getSearchResultPro()
        }

        // While the adapter is in the empty state (viewType 3), only the icon and vSortType
        // change. getSearchProList applies the matching manager when items next arrive.
        iv_line_or_grid_sort.setOnClickListener {
            if (vSortType == 1) {
                vSortType = 2
                iv_line_or_grid_sort.setImageResource(R.drawable.icon_smart_ecomm_line_sort)
                if (mSmartECommProListAdapter.viewType != 3) {
                    mSmartECommProListAdapter.viewType = vSortType
                    rv_list.layoutManager = proStaggeredManager
                }
            } else {
                vSortType = 1
                iv_line_or_grid_sort.setImageResource(R.drawable.icon_smart_ecomm_grid_sort)
                if (mSmartECommProListAdapter.viewType != 3) {
                    mSmartECommProListAdapter.viewType = vSortType
                    rv_list.layoutManager = proLineManager
                }
            }
        } //切换列表布局

        // Each edit runs again. Non-empty text shows the suggestion list and asks the presenter
        // for suggestions for that text, and empty text returns to the results.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = edt_search.text.toString()
                if (str.isEmpty()) {
                    showLayout = 1
                    initView()
                } else {
                    showLayout = 2
                    initView()
                    presenter.getSuggestionHotKeyWord(edt_search.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the cursor at the end of the text after every change.
                edt_search.setSelection(edt_search.text.toString().length)
            }

        })

        edt_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // The keyboard's search action or an enter key event searches. Returning false
                // leaves the default editor handling in place.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Starts a fresh search. The price, shop and sort filters and the stock flag
                    // are reset, but activityType and couponId are kept. Clearing shopList lets
                    // the next response refill the shop filter options.
                    page = 1
                    hasStock = false
                    keyWord = edt_search.text.toString()
                    maxPrice = ""
                    minPrice = ""
                    shopIds = ""
                    sorting = ""
                    showLayout = 1
                    initView()
                    edt_search.hint = keyWord
                    // Emptying the box also fires the watcher with empty text, which keeps the
                    // result layout shown.
                    edt_search.text = Editable.Factory.getInstance().newEditable("")
                    setSelectState()
                    shopList.clear()
                    selectShopInfo.clear()
                    getSearchResultPro()
                }
            }
            false
        }

        // Same reset as the keyboard search, but the keyword is the tapped suggestion string.
        suggestionKeyWordAdapter.setOnItemClickListener { adapter, view, position ->
            page = 1
            hasStock = false
            keyWord = adapter.data[position] as String
            maxPrice = ""
            minPrice = ""
            shopIds = ""
            sorting = ""
            showLayout = 1
            initView()
            edt_search.hint = keyWord
            edt_search.text = Editable.Factory.getInstance().newEditable("")
            setSelectState()
            shopList.clear()
            selectShopInfo.clear()
            getSearchResultPro()
        }

        // The underline always moves under the tapped tab, but a request is sent only when the
        // sort actually changes.
        tv_comprehensive.setOnClickListener {
            tv_line.width = it.width
            tv_line.translationX = it.x
            if (!sorting.isNullOrEmpty()) {
                sorting = ""
                page = 1
                setSelectState()
                getSearchResultPro()
            }
        } // 综合排序
        tv_sale.setOnClickListener {
            tv_line.width = it.width
            tv_line.translationX = it.x
            if (sorting != "salesVolume") {
                sorting = "salesVolume"
                page = 1
                setSelectState()
                getSearchResultPro()
            }
        } //销量排序
        tv_price.setOnClickListener {
            tv_line.width = it.width
            tv_line.translationX = it.x
            // The first tap selects "price", and each later tap flips the direction: "" → "price"
            // → "price desc" → "price". Every tap sends a new page-1 request.
            sorting = if (sorting in arrayOf("price", "price desc")) {
                when (sorting) {
                    "price" -> "price desc"
                    "price desc" -> "price"
                    else -> "price"
                }
            } else {
                "price"
            }
            page = 1
            setSelectState()
            getSearchResultPro()
        } //价格排序
        // Passes the current filter values and shop list to the presenter. The user's choices come
        // back through handleScreen.
        tv_screen.setOnClickListener {
            smartBuriedPoint("page_sousuo", "click_btn_shaixuan")
            presenter.setScreenLay(this@SmartECommSearchResultActivity, hasStock, minPrice, maxPrice, shopIds, shopList, selectShopInfo)
        }
        iv_back.setOnClickListener {
            finish()
        }

        // On touch-down the current keyword is put back into the box. If the keyword is not empty,
        // the watcher then shows suggestions for it. Returning false lets the EditText handle the
        // touch as usual.
        edt_search.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                edt_search.setText(keyWord)
                edt_search.isCursorVisible = true
            }
            false
        }

        // Hides the cursor when the keyboard closes. The touch listener turns it back on.
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {}

            override fun keyBoardHide(height: Int) {
                edt_search.isCursorVisible = false
            }
        })
    }

    // Builds the shop filter options only while shopList is empty, so once per search, from the
    // first response that carries filter shops. A shop whose id equals shopIds is preselected and
    // the filter tab is coloured to match. Page 1 replaces the list or switches to the empty
    // state, and later pages append.
    override fun getSearchProList(mSmartECommSearchProBean: SmartECommSearchProBean?) {
        hideProgress()
        mSmartECommSearchProBean?.let {
            if (shopList.size == 0) {
                if (it.filter?.shops != null) {
                    shopList.addAll(it.filter.shops)
                    if (shopIds.isNotEmpty()) {
                        shopList.forEach { item ->
                            if (item.id == shopIds) {
                                selectShopInfo.add(item)
                            }
                        }
                        //筛选框标题按钮的显示状态
                        if (hasStock || !minPrice.isEmpty() || !maxPrice.isEmpty() || !shopIds.isEmpty()) {
                            // Uses the same colours and icons as the end of setSelectState,
                            // because that method does not run on the first load.
                            tv_screen.setTextColor(Color.parseColor("#F76B2D"))
                            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_screened, 0)
                        } else {
                            tv_screen.setTextColor(Color.parseColor("#2f3856"))
                            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_unscreen, 0)
                        }
                    }
                }
            }
            // A first page with items gets 7dp side margins and the chosen list or grid type. An
            // empty first page drops the margins and uses viewType 3.
            if (page == 1) {
                if (it.data.items.isNotEmpty()) {
                    (rv_list.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = dip2px(this@SmartECommSearchResultActivity, 7f)
                        leftMargin = dip2px(this@SmartECommSearchResultActivity, 7f)
                        topMargin = dip2px(this@SmartECommSearchResultActivity, 1f)
                    }
                    mSmartECommProListAdapter.viewType = vSortType
                    // A layout toggled during the empty state takes its manager here.
                    rv_list.layoutManager = if (vSortType == 2) proStaggeredManager else proLineManager
                    mSmartECommProListAdapter.setNewData(it.data.items)
                } else {
                    (rv_list.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = dip2px(this@SmartECommSearchResultActivity, 0f)
                        leftMargin = dip2px(this@SmartECommSearchResultActivity, 0f)
                        topMargin = dip2px(this@SmartECommSearchResultActivity, 0f)
                    }
                    mSmartECommProListAdapter.viewType = 3
                    mSmartECommProListAdapter.clearData()
                }
            } else {
                mSmartECommProListAdapter.viewType = vSortType
                mSmartECommProListAdapter.addData(it.data.items)
            }
            // With limit 20, a page of 20 items keeps load-more open and a page of 13 shows the
            // no-more-data footer. In the empty state, load-more is turned off instead, so no
            // footer is shown.
            if (it.data.items.size < limit) {
                if (mSmartECommProListAdapter.viewType != 3) {
                    srl_refresh.finishLoadMoreWithNoMoreData()
                } else {
                    srl_refresh.finishLoadMore()
                    srl_refresh.setEnableLoadMore(false)
                }
            } else {
                srl_refresh.finishLoadMore()
            }

        } ?: if (page > 1) {
            // A failed later page keeps the shown results; the next load-more asks for it again.
            page -= 1
            srl_refresh.finishLoadMore()
        } else kotlin.run {
            // A null first page is treated like an empty one. viewType is set to 3 first, so the
            // else branch runs.
            mSmartECommProListAdapter.viewType = 3
            mSmartECommProListAdapter.clearData()
            if (mSmartECommProListAdapter.viewType != 3) {
                srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                srl_refresh.finishLoadMore()
                srl_refresh.setEnableLoadMore(false)
            }
        }
    }

    // The typed key is handed to the adapter together with the new suggestion strings.
    override fun handleSuggestionKeyWord(key: String, suggestionStr: MutableList<String>) {
        suggestionKeyWordAdapter.key = key
        suggestionKeyWordAdapter.setNewData(suggestionStr)
    }

    // Replaces all filter values, including the selected-shop list reference, then restarts from
    // page 1 and restyles the tabs before requesting.
    override fun handleScreen(hasStock: Boolean, minPrice: String, maxPrice: String, shopIds: String, selectShopInfo: MutableList<Shop>) {
        this.hasStock = hasStock
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.shopIds = shopIds
        this.selectShopInfo = selectShopInfo
        page = 1
        setSelectState()
        getSearchResultPro()
    }

    override fun showToast(info: String?) {
        BaseToast.getInstance(this, info).show()
    }

    // For page 1, load-more is turned back on and its no-more-data flag is cleared, so an ended or
    // empty earlier search does not block paging. The progress shown here is hidden in
    // getSearchProList.
    private fun getSearchResultPro() {
        if (page == 1) {
            showProgress()
            srl_refresh.setEnableLoadMore(true)
            srl_refresh.resetNoMoreData()
        }
        // activityType and couponId come only from the launch intent, so every request carries
        // them.
        presenter.getSearchProList(hasStock, keyWord, limit, maxPrice, minPrice, page, shopIds, sorting, activityType = activityType, couponId = couponId)
    }

    // Highlights the tab for the current sort in orange and greys the others. The price arrow
    // shows the direction. An unknown sorting value leaves the sort tabs unchanged. The filter tab
    // turns orange when any of the stock, price or shop filters is set.
    private fun setSelectState() {
        if (sorting.isNullOrEmpty()) {
            tv_comprehensive.setTextColor(Color.parseColor("#F76B2D"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_price_normal, 0)
            tv_price.setTextColor(Color.parseColor("#2f3856"))
        } else if (sorting == "salesVolume") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#F76B2D"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_price_normal, 0)
            tv_price.setTextColor(Color.parseColor("#2f3856"))
        } else if (sorting == "price") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_price_up, 0)
            tv_price.setTextColor(Color.parseColor("#F76B2D"))
        } else if (sorting == "price desc") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_price_down, 0)
            tv_price.setTextColor(Color.parseColor("#F76B2D"))
        }
        if (hasStock || !minPrice.isEmpty() || !maxPrice.isEmpty() || !shopIds.isEmpty()) {
            tv_screen.setTextColor(Color.parseColor("#F76B2D"))
            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_screened, 0)
        } else {
            tv_screen.setTextColor(Color.parseColor("#2f3856"))
            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_unscreen, 0)
        }

    }

    // Adding 0.5 rounds to the nearest pixel. For example, at density 2.75, 7dp gives 19.25 + 0.5
    // = 19.75, which truncates to 19.
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    // Makes the underline positioning below run only on the first focus gain.
    private var isFirst = true
    // The tabs have been measured by the time the window first gets focus, so the comprehensive
    // tab's width and x are real values here. The underline is placed under that tab once.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirst) {
            tv_line.width = tv_comprehensive.width
            tv_line.translationX = tv_comprehensive.x
            isFirst = false
        }
    }

    // Tracking event for entering the result page.
    override fun onResume() {
        super.onResume()
        smartBuriedPoint("page_sousuo", "sousuo_shangpinliebiao_jinru")
    }

    // Tracking event for leaving the result page.
    override fun onPause() {
        super.onPause()
        smartBuriedPoint("page_sousuo", "sousuo_shangpinliebiao_likai")
    }
}
