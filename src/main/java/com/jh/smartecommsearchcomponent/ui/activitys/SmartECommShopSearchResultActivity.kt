/*
 * Searches products inside one shop and shows the results as a paged list. The opening intent
 * fixes the shop, category, activity type, coupon and first keyword, and onCreate builds the
 * screen before requesting page one. A frame holds two stacked layers, the result list and a
 * keyword-suggestion list, and showLayout decides which one is visible. Every query goes through
 * getSearchResultPro, which sends the current keyword, page, sort, price, stock and shop filters
 * to the presenter. The presenter answers through getSearchProList, handleSuggestionKeyWord and
 * handleScreen, and each new search, sort or filter sets page back to 1, while load-more increases
 * it.
 */
package com.jh.smartecommsearchcomponent.ui.activitys

import android.annotation.SuppressLint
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.component.getImpl.ImplerControl
import com.jh.qgp.utils.SoftKeyBoardListener
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommShopSearchProListAdapter
import com.jh.smartecommsearchcomponent.adapter.SmartECommSuggestionKeyWordAdapter
import com.jh.smartecommsearchcomponent.bean.Shop
import com.jh.smartecommsearchcomponent.bean.SmartECommSearchProBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchResultView
import com.jh.smartecommsearchcomponent.mvp.modelimpl.SmartECommSearchModelImpl
import com.jh.smartecommsearchcomponent.mvp.presenterimpl.SmartECommSearchResultPresenterImpl

/**
 * Serves as its own MVP view: createView returns this, so the presenter's results come back into
 * the overridden view methods below.
 */
class SmartECommShopSearchResultActivity : BaseActivity<ISmartECommSearchModel, ISmartECommSearchResultView, SmartECommSearchResultPresenterImpl>(), ISmartECommSearchResultView {

    /**
     * The item click receives a product id and looks up the product-details opener through
     * ImplerControl by component and interface name; when no implementation is registered the cast
     * gives null and a toast is shown instead.
     */
    private val mSmartECommProListAdapter: SmartECommShopSearchProListAdapter by lazy {
        SmartECommShopSearchProListAdapter(mutableListOf(), this, ViewUtils.getWidth(this)) { _, proId ->
            // 打开商品详情
            (ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null)as IOpenSmartECommProductDetails?)?.run {
                openSmartECommProductDetailsActivity(this@SmartECommShopSearchResultActivity, proId, "")
            }?: run {
                showToast("暂不支持功能")
            }
        }
    }

    /**
     * Set in onCreate before the first request, then replaced on each keyboard search or
     * suggestion tap; a search with an empty box sets it to an empty string.
     */
    private lateinit var keyWord: String
    /**
     * Stock filter from handleScreen; a new keyword search resets it to false.
     */
    private var hasStock = false

    private val suggestionKeyWordAdapter: SmartECommSuggestionKeyWordAdapter by lazy {
        SmartECommSuggestionKeyWordAdapter(mutableListOf(), R.layout.lay_smart_ecomm_search_suggestion_key_word)
    }

    /**
     * 1 shows the result layer (frame child 0) and any other value shows the suggestion layer
     * (child 1); initView reads it.
     */
    private var showLayout = 1
    // 搜索结果布局
    private val searchProResultLay by lazy { LayoutInflater.from(this).inflate(R.layout.lay_smart_ecomm_shop_search_pro_result_list, null) }
    // 搜索联想词布局
    private val searchKeyResultLay by lazy {
        // Built in code rather than inflated, and it becomes the frame's second child in initView.
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * 1 means a single-column linear list and 2 a two-column staggered grid; the adapter's own
     * viewType uses 3 for the empty-result state, which this field never takes.
     */
    private var vSortType = 1
    // 商品列表线性布局
    private val proLineManager : LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Two columns, scrolling vertically.
     */
    private val proStaggeredManager : StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    companion object{
        /**
         * Every value travels as a string extra; the key defaults to empty, in which case onCreate
         * shows a generic hint instead of a keyword.
         */
        fun openSmartECommShopSearchResultActivity(mContext: Context, key : String = "", shopId : String, shopCategory: String , activityType: String = "", couponId: String = ""){
            Intent(mContext, SmartECommShopSearchResultActivity::class.java).apply {
                putExtra("key", key)
                putExtra("shopId", shopId)
                putExtra("shopCategory", shopCategory)
                putExtra("activityType", activityType)
                putExtra("couponId", couponId)
                mContext.startActivity(this)
            }
        }
    }

    /**
     * Read once, when the first request is built; unlike the other extras it is never changed
     * afterwards.
     */
    private val shopCategory by lazy { intent!!.extras!!.getString("shopCategory", "") }
    private val shopList = mutableListOf<Shop>()
    private var page = 1
    /**
     * Page size; a response with fewer items than this is treated as the last page.
     */
    private var limit = 20
    private var maxPrice = ""
    private var minPrice = ""
    private var shopIds = ""
    /**
     * One of "" (comprehensive), "salesVolume", "price" (ascending) or "price desc";
     * setSelectState and the tab handlers rely on exactly these strings.
     */
    private var sorting = ""
    private var activityType = ""
    /**
     * Set by handleScreen and cleared on each new keyword search.
     */
    private var selectShopInfo = mutableListOf<Shop>()
    private var couponId = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_shop_search_result)
        // Missing extras fall back to empty strings through the getString default.
        keyWord = intent!!.extras!!.getString("key", "")
        shopIds = intent!!.extras!!.getString("shopId", "")
        activityType = intent!!.extras!!.getString("activityType", "")
        couponId = intent!!.extras!!.getString("couponId", "")
        findViewById<EditText>(R.id.edt_search).hint = if(keyWord.isNullOrEmpty())"请输入搜索内容" else keyWord
        // The first page is requested last, after the layers, list adapter and load-more listener
        // are in place, so the response arrives in a fully wired list.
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

    override fun initView() {
        // The childCount guard adds the two layers only once; initView runs on every text change,
        // and without it the layers would stack up and the child indices would shift.
        if(findViewById<FrameLayout>(R.id.fl_add_lay).run { childCount == 0 }){
            findViewById<FrameLayout>(R.id.fl_add_lay).addView(searchProResultLay)
            findViewById<FrameLayout>(R.id.fl_add_lay).addView(searchKeyResultLay)
        }
        // INVISIBLE rather than GONE keeps the hidden layer laid out, so switching back does not
        // cause a relayout.
        if(showLayout == 1){
            findViewById<FrameLayout>(R.id.fl_add_lay).getChildAt(0).also {
                it.visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_add_lay).getChildAt(1).also { searchKeyResultLayFl ->
                    searchKeyResultLayFl.visibility = View.INVISIBLE
                }
            }
        }else{
            findViewById<FrameLayout>(R.id.fl_add_lay).getChildAt(0).also {
                it.visibility = View.INVISIBLE
                findViewById<FrameLayout>(R.id.fl_add_lay).getChildAt(1).also { searchKeyResultLayFl ->
                    searchKeyResultLayFl.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun handleView() {
        // Starts in linear mode to match the initial vSortType of 1.
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = proLineManager
        findViewById<RecyclerView>(R.id.rv_list).adapter = mSmartECommProListAdapter
        searchKeyResultLay.adapter = suggestionKeyWordAdapter
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).run {
            // Pull-to-refresh is off; the layout only loads more pages, each by increasing page
            // and asking for the next batch.
            setEnableRefresh(false)
            setEnableFooterFollowWhenNoMoreData(true)
            setOnLoadMoreListener {
                page += 1
                getSearchResultPro()
            }
        }
        // 切换搜索结果显示类型
        findViewById<ImageView>(R.id.iv_sort_line_or_grid).setOnClickListener {
            // The icon shows the mode a tap would switch to. While the adapter is in the empty
            // state (viewType 3), only vSortType changes, and getSearchProList applies the
            // matching manager when results arrive.
            if(vSortType == 1){
                vSortType = 2
                findViewById<ImageView>(R.id.iv_sort_line_or_grid).setImageResource(R.drawable.icon_smart_ecomm_line2_sort)
                if(mSmartECommProListAdapter.viewType != 3){mSmartECommProListAdapter.viewType = vSortType
                    findViewById<RecyclerView>(R.id.rv_list).layoutManager = proStaggeredManager
                }
            }else {
                vSortType = 1
                findViewById<ImageView>(R.id.iv_sort_line_or_grid).setImageResource(R.drawable.icon_smart_ecomm_grid2_sort)
                if(mSmartECommProListAdapter.viewType != 3){
                    mSmartECommProListAdapter.viewType = vSortType
                    findViewById<RecyclerView>(R.id.rv_list).layoutManager = proLineManager
                }
            }
        }
        // 搜索内容变化
        findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the cursor at the end of the text, including after setText replaces the
                // whole content.
                findViewById<EditText>(R.id.edt_search).setSelection(findViewById<EditText>(R.id.edt_search).text.toString().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Empty text brings back the result layer; any text shows the suggestion layer and
            // asks the presenter for suggestions, which come back through handleSuggestionKeyWord.
            // The setText calls elsewhere also pass through here.
            override fun afterTextChanged(s: Editable?) {
                findViewById<EditText>(R.id.edt_search).text.toString().run {
                    if(isNullOrEmpty()){
                        showLayout = 1
                        initView()
                    }else{
                        showLayout = 2
                        initView()
                        presenter.getSuggestionHotKeyWord(findViewById<EditText>(R.id.edt_search).text.toString())
                    }
                }
            }

        })
        // 点击键盘搜索
        findViewById<EditText>(R.id.edt_search).setOnEditorActionListener { _, actionId, event ->
            if(actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH){
                // Runs for the keyboard's search action or an enter key event; actionId 0 is
                // IME_ACTION_UNSPECIFIED. Returning false lets the default editor handling go on.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) run {
                    // A new keyword search clears page, stock, price and sort, but keeps shopIds
                    // because that value came from the opening intent.
                    page = 1
                    hasStock = false
                    keyWord = findViewById<EditText>(R.id.edt_search).text.toString()
                    maxPrice = ""
                    minPrice = ""
                    sorting = ""
                    showLayout = 1
                    initView()
                    findViewById<EditText>(R.id.edt_search).apply {
                        hint = keyWord
                        // The keyword moves into the hint and the box is emptied; the resulting
                        // empty text makes the watcher show the result layer again.
                        setText(Editable.Factory.getInstance().newEditable(""))
                    }
                    // Since sorting was just cleared, this highlights the comprehensive tab.
                    setSelectState()
                    shopList.clear()
                    selectShopInfo.clear()
                    getSearchResultPro()
                }
            }
            return@setOnEditorActionListener false
        }
        // 搜索后点击联想词
        suggestionKeyWordAdapter.run {
            // Runs the same reset as the keyboard search, taking the tapped suggestion string from
            // the adapter data as the new keyword.
            setOnItemClickListener { adapter, view, position ->
                page = 1
                hasStock = false
                keyWord = adapter.data[position] as String
                maxPrice = ""
                minPrice = ""
                sorting = ""
                showLayout = 1
                initView()
                findViewById<EditText>(R.id.edt_search).apply {
                    hint = keyWord
                    setText(Editable.Factory.getInstance().newEditable(""))
                }
                setSelectState()
                shopList.clear()
                selectShopInfo.clear()
                getSearchResultPro()
            }
        }
        // 点击综合排序
        findViewById<TextView>(R.id.tv_comprehensive).setOnClickListener {
            findViewById<TextView>(R.id.tv_line).run {
                // Moves the underline under the tapped tab by copying its width and x position.
                width = it.width
                translationX = it.x
            }
            // A new request is sent only when the sort actually changes, so repeated taps on the
            // active tab cost nothing.
            if(sorting.isNotEmpty()){
                sorting = ""
                page = 1
                setSelectState()
                getSearchResultPro()
            }
        }
        // 点击销量优先
        findViewById<TextView>(R.id.tv_sale).setOnClickListener {
            findViewById<TextView>(R.id.tv_line).run {
                width = it.width
                translationX = it.x
            }
            // Same guard as the comprehensive tab: a tap while already sorted by sales does
            // nothing beyond moving the underline.
            if(sorting != "salesVolume"){
                sorting = "salesVolume"
                page = 1
                setSelectState()
                getSearchResultPro()
            }
        }
        // 点击价格
        findViewById<TextView>(R.id.tv_price).setOnClickListener {
            findViewById<TextView>(R.id.tv_line).run {
                width = it.width
                translationX = it.x
            }
            // The price tab cycles through its states: from any other sort it goes to "price",
            // then each further tap flips between "price desc" and "price". It always sends a new
            // request.
            if(arrayOf("price", "price desc").contains(sorting)){
                when(sorting){
                    "price" -> {
                        sorting = "price desc"
                    }
                    "price desc" -> {
                        sorting = "price"
                    }
                }
            }else{
                sorting = "price"
            }
            page = 1
            setSelectState()
            getSearchResultPro()
        }
        // 点击返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // 点击搜索框
        findViewById<EditText>(R.id.edt_search).setOnTouchListener { v, event ->
            if(event?.action == MotionEvent.ACTION_DOWN){
                // Touching the box puts the current keyword back into it; through the watcher this
                // switches to the suggestion layer and asks for suggestions. Returning false lets
                // the EditText still take focus and open the keyboard.
                findViewById<EditText>(R.id.edt_search).setText(keyWord)
                findViewById<EditText>(R.id.edt_search).isCursorVisible = true
            }
            return@setOnTouchListener false
        }
        // 键盘高度改变事件
        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
            override fun keyBoardShow(height: Int) {

            }

            override fun keyBoardHide(height: Int) {
                // The cursor stays visible only while the keyboard is up; the touch listener turns
                // it back on.
                findViewById<EditText>(R.id.edt_search).isCursorVisible = false
            }

        })
    }

    /**
     * On page 1 with items, the list gets 7dp side margins and a 1dp top margin and its data is
     * replaced. With no items, the margins are set to zero and the adapter is switched to the
     * empty state (viewType 3). Later pages append to the list.
     */
    override fun getSearchProList(mSmartECommSearchProBean: SmartECommSearchProBean?) {
        hideProgress()
        mSmartECommSearchProBean?.also {
            if(page == 1){
                if(it.data.items.isNotEmpty()){
                    findViewById<RecyclerView>(R.id.rv_list).layoutParams .also { layoutParams ->
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            rightMargin = dip2px(this@SmartECommShopSearchResultActivity, 7f)
                            leftMargin = dip2px(this@SmartECommShopSearchResultActivity, 7f)
                            topMargin = dip2px(this@SmartECommShopSearchResultActivity, 1f)
                        }
                    }
                    mSmartECommProListAdapter.viewType = vSortType
                    // A layout toggled during the empty state takes its manager here.
                    findViewById<RecyclerView>(R.id.rv_list).layoutManager = if (vSortType == 2) proStaggeredManager else proLineManager
                    mSmartECommProListAdapter.setNewData(it.data.items)
                }else{
                    findViewById<RecyclerView>(R.id.rv_list).layoutParams .also { layoutParams ->
                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            rightMargin = dip2px(this@SmartECommShopSearchResultActivity, 0f)
                            leftMargin = dip2px(this@SmartECommShopSearchResultActivity, 0f)
                            topMargin = dip2px(this@SmartECommShopSearchResultActivity, 0f)
                        }
                    }
                    mSmartECommProListAdapter.viewType = 3
                    mSmartECommProListAdapter.clearData()
                }
            }else{
                mSmartECommProListAdapter.viewType = vSortType
                mSmartECommProListAdapter.addData(it.data.items)
            }

            // A short page ends paging. For example, 13 items against a limit of 20 show the
            // no-more-data footer, while in the empty state load-more is turned off entirely.
            if(it.data.items.size < limit){
                if(mSmartECommProListAdapter.viewType != 3){
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
                }else{
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                }
            }else{
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
            }
        }?: if (page > 1) {
            // A failed later page keeps the shown results; the next load-more asks for it again.
            page -= 1
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
        } else apply {
            // A failed first page shows the same empty state as a result with no items, and
            // load-more is disabled.
            mSmartECommProListAdapter.viewType = 3
            mSmartECommProListAdapter.clearData()
            if(mSmartECommProListAdapter.viewType != 3){
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
            }else{
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
            }
        }


    }

    /**
     * The typed text is passed along with the list, presumably so the adapter can mark it inside
     * each suggestion; the old suggestions are replaced rather than added to.
     */
    override fun handleSuggestionKeyWord(key: String, suggestionStr: MutableList<String>) {
        suggestionKeyWordAdapter.key = key
        suggestionKeyWordAdapter.setNewData(suggestionStr)
    }

    /**
     * Applies the result of the filter screen; the keyword and sort stay as they are, and the
     * search restarts from page 1.
     */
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

    override fun showToast(info: String) {
        BaseToast.getInstance(this, info).show()
    }

    private fun getSearchResultPro(){
        // A first-page request turns load-more back on and clears the no-more-data flag, because
        // an earlier short or empty result may have set them.
        if(page == 1){
            showProgress()
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).resetNoMoreData()
        }
        // Every piece of the search state goes into this single call, so a field changed without a
        // later call here has no effect on the list.
        presenter.getSearchProList(hasStock, keyWord, limit, maxPrice, minPrice, page, shopIds, sorting, shopCategory, activityType, couponId)
    }

    private fun setSelectState(){
        // Highlights the tab that matches sorting and dims the other two; the price arrow shows up
        // for ascending, down for descending and neutral otherwise.
        if(sorting.isEmpty()){
            findViewById<TextView>(R.id.tv_comprehensive).setTextColor(Color.parseColor("#F76B2D"))
            findViewById<TextView>(R.id.tv_sale).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_price).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_smart_ecomm_price_normal,0)
            findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#2f3856"))
        }else if(sorting == "salesVolume"){
            findViewById<TextView>(R.id.tv_comprehensive).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_sale).setTextColor(Color.parseColor("#F76B2D"))
            findViewById<TextView>(R.id.tv_price).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_smart_ecomm_price_normal,0)
            findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#2f3856"))
        }else if(sorting == "price"){
            findViewById<TextView>(R.id.tv_comprehensive).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_sale).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_price).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_smart_ecomm_price_up,0)
            findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#F76B2D"))
        }else if(sorting == "price desc"){
            findViewById<TextView>(R.id.tv_comprehensive).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_sale).setTextColor(Color.parseColor("#2f3856"))
            findViewById<TextView>(R.id.tv_price).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.icon_smart_ecomm_price_down,0)
            findViewById<TextView>(R.id.tv_price).setTextColor(Color.parseColor("#F76B2D"))
        }
    }

    /**
     * dp转换成px
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        // Rounds to the nearest pixel: 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, which
        // becomes 19, and 1dp at density 2.75 gives 3.25, which becomes 3.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Makes sure the underline is placed only once, the first time the window gains focus.
     */
    private var isFirst = true
    /**
     * Tab widths are still zero during onCreate, so the first positioning of the underline under
     * the comprehensive tab waits for window focus, when layout has run.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(isFirst){
            findViewById<TextView>(R.id.tv_line).run {
                width = findViewById<TextView>(R.id.tv_comprehensive).width
                translationX = findViewById<TextView>(R.id.tv_comprehensive).x
            }
            isFirst = false
        }
    }
}
