/*
 * Shows the products that go with one coupon, paged 20 at a time, in a list or a two-column grid,
 * with sort tabs and a filter panel. Launching through the companion puts the coupon id in the
 * intent, which this screen reads lazily. onCreate wires every control in handleView and then asks
 * for page 1. Each sort, filter or load-more action changes the page, sorting, stock and price
 * fields and calls getData, which sends all of them to the presenter. The presenter answers
 * through getCouponProList or handleScreen. The adapter's view type 3 marks the empty state and
 * decides how paging ends.
 */
package com.jh.smartecommsearchcomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnLoadMoreListener
import com.jh.component.getImpl.ImplerControl
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommCouponProListAdapter
import com.jh.smartecommsearchcomponent.bean.SmartCollectCouponProBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommCouponResultView
import com.jh.smartecommsearchcomponent.mvp.modelimpl.SmartECommSearchModelImpl
import com.jh.smartecommsearchcomponent.mvp.presenterimpl.SmartECommCouponResultPresenterImpl
import kotlinx.android.synthetic.main.activity_smart_coupon_pro_result.*

/**
 * 描述：优惠券商品列表页面
 */
class SmartCouponProResultActivity : BaseActivity<ISmartECommSearchModel, ISmartECommCouponResultView, SmartECommCouponResultPresenterImpl>(),ISmartECommCouponResultView {

    /**
     * 是否有库存
     */
    private var hasStock : Boolean = false

    /**
     * 优惠券Id
     */
    private val couponId by lazy {
        // Read once on first use, from the extra set by openSmartCouponProResultActivity; if that
        // key is absent the id falls back to an empty string.
        intent.extras.getString("couponId","")
    }

    /**
     * 价格最小值
     */
    private var minPrice : String = ""

    /**
     * 价格最大值
     */
    private var maxPrice : String = ""

    /**
     * 每页数据条数
     */
    private val limit = 20

    /**
     * 当前页
     */
    private var page: Int = 1

    /**
     * 空串综合 salesVolume desc销量 price 升序 price desc 降序
     */
    private var sorting : String = ""

    /**
     * 列表样式 1: 列表模式  2: 宫格
     * */
    private var vSortType : Int  = 1

    /**
     * 优惠券商品列表适配器
     */
    private val mSmartCouponProListAdapter : SmartECommCouponProListAdapter by lazy {
        // The adapter starts with an empty list and gets the screen width. On a tap it looks up
        // the product details implementation at run time; when none is registered, it shows a
        // toast instead of opening the product.
        SmartECommCouponProListAdapter(
            ArrayList(),
            this,
            ViewUtils.getWidth(this),
            mOnItemClick = { position, proId ->
                val iOpenSmartECommProductDetails = ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null) as IOpenSmartECommProductDetails?
                if (iOpenSmartECommProductDetails != null) {
                    iOpenSmartECommProductDetails.openSmartECommProductDetailsActivity(this, proId, "")
                } else {
                    showToast("暂不支持功能")
                }
            }
        )
    }

    /**
     * 列表条目样式
     */
    private val proLineManager by lazy {
        // Both managers are created lazily and then reused each time the layout is toggled, so
        // switching back and forth reuses the same two instances.
        LinearLayoutManager(this)
    }
    private val proStaggeredManager by lazy {
        // Two columns, scrolling vertically: this is the grid mode, vSortType 2.
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    companion object{
        /**
         * 跳转通道
         * @param couponId : 优惠券Id
         */
        fun openSmartCouponProResultActivity(mContext: Context,couponId: String){
            // The extra key must match the one couponId reads.
            val intent = Intent(mContext, SmartCouponProResultActivity::class.java)
            intent.putExtra("couponId", couponId)
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before handleView, because the synthetic view properties used
        // there look views up in this layout.
        setContentView(R.layout.activity_smart_coupon_pro_result)
        handleView()
        showProgress()
        getData()
    }

    /**
     * 获取数据
     */
    fun getData() {
        // A new first page (a sort or filter change) can load more again.
        if (page == 1) {
            srl_refresh.setEnableLoadMore(true)
            srl_refresh.resetNoMoreData()
        }
        // Every current filter and sort field is sent as it is; the reply arrives in
        // getCouponProList, which reads page to choose between replacing and appending.
        presenter.getSearchCouponProList(couponId,hasStock,limit,maxPrice,minPrice,page,sorting)
    }

    override fun createModel(): ISmartECommSearchModel {
        return SmartECommSearchModelImpl()
    }

    override fun createView(): ISmartECommCouponResultView {
        return this
    }

    override fun createPresenter(): SmartECommCouponResultPresenterImpl {
        return SmartECommCouponResultPresenterImpl()
    }

    override fun initView() {
    }

    override fun handleView() {
        // The starting icon offers the grid, matching the default vSortType 1 (list).
        jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_grid_sort,true)
        jh_title_bar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onRightClick() {
                // Toggles between list (1) and grid (2). While the adapter is in the empty state
                // (type 3), only vSortType and the icon change; the new layout is applied when a
                // non-empty first page arrives.
                if (vSortType == 1){
                    vSortType = 2
                    jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_line_sort,true)
                    if (mSmartCouponProListAdapter.viewType != 3) {
                        mSmartCouponProListAdapter.viewType = vSortType
                        rv_list.setLayoutManager(proStaggeredManager)
                    }
                }else{
                    vSortType = 1
                    jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_grid_sort,true)
                    if (mSmartCouponProListAdapter.viewType != 3) {
                        mSmartCouponProListAdapter.viewType = vSortType
                        rv_list.setLayoutManager(proLineManager)
                    }
                }
            }

            override fun onCenterClick() {

            }
        })

        tv_comprehensive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the tab that is already active does nothing, so no request is repeated.
                if (sorting != "") {
                    // The underline takes the tapped tab's measured width and x position.
                    tv_line.setWidth(tv_comprehensive.width)
                    tv_line.translationX = tv_comprehensive.x
                    tv_comprehensive.setTextColor(Color.parseColor("#F76B2D"))
                    tv_sale.setTextColor(Color.parseColor("#2f3856"))
                    tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_normal, 0)
                    tv_price.setTextColor(Color.parseColor("#2f3856"))
                    // Going back to page 1 lets getData turn load-more on again, and the reply
                    // replaces the list instead of adding to it.
                    page = 1
                    sorting = ""
                    showProgress()
                    getData()

                }
            }
        })


        tv_sale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same guard as the default-order tab: the sales sort reloads only when it is not
                // already active.
                if (sorting != "salesVolume desc") {
                    tv_line.setWidth(tv_sale.width)
                    tv_line.translationX = tv_sale.x
                    tv_sale.setTextColor(Color.parseColor("#F76B2D"))
                    tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_normal, 0)
                    tv_price.setTextColor(Color.parseColor("#2f3856"))
                    tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
                    page = 1
                    sorting = "salesVolume desc"
                    showProgress()
                    getData()
                }
            }

        })
        tv_price.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                tv_line.setWidth(tv_price.width)
                tv_line.translationX = tv_price.x
                // Price sort flips on every tap. From the default or sales sort it becomes "price"
                // (ascending). From "price" it goes to "price desc", and from "price desc" back to
                // "price". So the sequence "" → "price" → "price desc" → "price" follows.
                sorting = when (sorting) {
                    "", "salesVolume desc", "price desc" -> {
                        tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_up, 0)
                        "price"
                    }
                    else -> {
                        tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_down, 0)
                        "price desc"
                    }
                }

                tv_price.setTextColor(Color.parseColor("#F76B2D"))
                tv_sale.setTextColor(Color.parseColor("#2f3856"))
                tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
                page = 1
                showProgress()
                getData()
            }

        })

        tv_screen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               // The presenter opens the filter panel with the current values; the user's choice
               // returns through handleScreen.
               presenter.setScreenLay(this@SmartCouponProResultActivity,hasStock,minPrice,maxPrice)
            }
        })

        rv_list.setLayoutManager(proLineManager)
        rv_list.setAdapter(mSmartCouponProListAdapter)
        // Pull-to-refresh is off, so this layout is used only for load-more paging.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setEnableLoadMore(true)
        srl_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // page moves forward before the request; getCouponProList moves it back if a later
                // page comes back null.
                page++
                getData()
            }
        })
    }

    override fun handleScreen(hasStock: Boolean, minPrice: String, maxPrice: String) {
        // The filter tab is highlighted when any filter is set. For example, hasStock false,
        // minPrice "10", maxPrice "" gives the highlighted state.
        if (!hasStock && minPrice.isEmpty() && maxPrice.isEmpty()) {
            tv_screen.setTextColor(Color.parseColor("#2f3856"))
            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_unscreen, 0)
        } else {
            tv_screen.setTextColor(Color.parseColor("#F76B2D"))
            tv_screen.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_screened, 0)

        }
        // The new filter values are stored before the reload from page 1, so getData sends them.
        this.hasStock = hasStock
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        page = 1
        showProgress()
        getData()
    }

    override fun getCouponProList(mSmartCollectCouponProBean: SmartCollectCouponProBean?) {
        if(mSmartCollectCouponProBean != null){
            // A missing or empty title falls back to a fixed default title.
            if (mSmartCollectCouponProBean.title.isNullOrEmpty()){
                jh_title_bar.setTitleText("优惠券专享")
            }else{
                jh_title_bar.setTitleText(mSmartCollectCouponProBean.title)
            }

            if (page == 1){
                if (mSmartCollectCouponProBean.items.isNotEmpty()){
                    // Reapply the user's chosen layout and its manager, because an earlier empty
                    // result may have left the adapter on view type 3.
                    mSmartCouponProListAdapter.viewType = vSortType
                    rv_list.setLayoutManager(if (vSortType == 2) proStaggeredManager else proLineManager)
                    mSmartCouponProListAdapter.setNewData(mSmartCollectCouponProBean.items)
                }else{
                    mSmartCouponProListAdapter.viewType = 3
                    mSmartCouponProListAdapter.clearData()
                }
            }else{
                // Later pages use the chosen layout type and are appended to what is already
                // shown.
                mSmartCouponProListAdapter.viewType = vSortType
                mSmartCouponProListAdapter.addData(mSmartCollectCouponProBean.items)
            }

            // A page shorter than limit is taken as the last one. For example, 13 items is less
            // than 20, so paging stops. A full page of 20 allows one more load, and if that load
            // returns 0 items it appends nothing and then stops.
            if (mSmartCollectCouponProBean.items.size < limit){
                // With items shown, the no-more-data footer state is used. In the empty state,
                // load-more is finished and then switched off entirely.
                if (mSmartCouponProListAdapter.viewType != 3) {
                    srl_refresh.finishLoadMoreWithNoMoreData()
                }else{
                    srl_refresh.finishLoadMore()
                    srl_refresh.setEnableLoadMore(false)
                }
            }else{
                srl_refresh.finishLoadMore()
            }
        }else if (page > 1){
            // A failed later page keeps the shown results; the next load-more asks for it again.
            page -= 1
            srl_refresh.finishLoadMore()
        }else{
            // A null first page is treated like an empty one: the empty state is shown and
            // load-more is turned off. Since view type 3 is set just above, the else branch is the
            // one that runs.
            mSmartCouponProListAdapter.viewType = 3
            mSmartCouponProListAdapter.clearData()
            if (mSmartCouponProListAdapter.viewType != 3) {
                srl_refresh.finishLoadMoreWithNoMoreData()
            }else{
                srl_refresh.finishLoadMore()
                srl_refresh.setEnableLoadMore(false)
            }
        }
    }

    override fun showToast(info: String?) {
        // A null message shows nothing.
        info?.let { BaseToast.getInstance(this, it).show() }
    }

    // Lets the tab underline be placed only once, on the first focus change.
    private var isFirst = true
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirst) {
            // The tabs have been measured by the time the window gains focus, so their width and x
            // can be read here; those values would not be ready yet during onCreate.
            tv_line.setWidth(tv_comprehensive.width)
            tv_line.translationX = tv_comprehensive.x
            isFirst = false
        }
    }

}
