/*
 * Shows a paged product list for one category, with a list/grid layout switch and three sort
 * options. The launcher puts the category extras into the intent, and onCreate builds the views
 * and asks the presenter for page 1. The presenter answers through handleProList. The fields page,
 * sorting and vSortType are shared by every request and by the adapter's viewType: a sort tap
 * resets page to 1, and load-more adds 1. viewType 3 marks the empty state; while it holds, the
 * layout button only changes vSortType, and a later non-empty page 1 applies it.
 */
package com.jh.smartecommproclassifycomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.component.getImpl.ImplerControl
import com.jh.jhstyle.view.JHTitleBar
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnLoadMoreListener
import com.jh.smartecommproclassifycomponent.R
import com.jh.smartecommproclassifycomponent.adapter.SmartECommClassifyProListAdapter
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean
import com.jh.smartecommproclassifycomponent.mvp.imodel.SmartECommProClassifyModel
import com.jh.smartecommproclassifycomponent.mvp.iview.ISmartECommClassifyProListView
import com.jh.smartecommproclassifycomponent.mvp.modelimpl.SmartECommProClassifyModelImpl
import com.jh.smartecommproclassifycomponent.mvp.presenterimpl.SmartECommClassifyProListPresenterImpl
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import kotlinx.android.synthetic.main.activity_smart_ecomm_classify_pro_list.*

class SmartECommClassifyProListActivity : BaseActivity<SmartECommProClassifyModel, ISmartECommClassifyProListView, SmartECommClassifyProListPresenterImpl>(), ISmartECommClassifyProListView {
    // The three category values are read once, on first use. extras!! throws if the activity was
    // started without extras; the companion launcher always sets all three keys, and a missing key
    // reads as "".
    private val categoryCode by lazy {
        intent.extras!!.getString("categoryCode", "")
    }

    private val categoryIds by lazy {
        intent.extras!!.getString("categoryIds", "")
    }

    private val categoryName by lazy {
        intent.extras!!.getString("categoryName", "")
    }

    private var vSortType = 1  //默认列表布局 1列表 2宫格

    // Built on first access with an empty list and the screen width. The click callback looks up
    // the product-details opener through ImplerControl; when no implementation comes back, it
    // shows a toast instead of opening anything.
    private val mAdapter by lazy {
        SmartECommClassifyProListAdapter(ArrayList(), this, ViewUtils.getWidth(this), 0,
                fun(_: Int, proId: String) {
                    (ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null) as IOpenSmartECommProductDetails?)?.let {
                        it.openSmartECommProductDetailsActivity(this, proId, "")
                    } ?: showToast("暂不支持功能")
                })
    }

    // Both managers are kept as fields, so switching layouts swaps between the same two instances
    // instead of creating new ones each time.
    private val proLineManager by lazy {
        LinearLayoutManager(this)
    }

    private val proStaggeredManager by lazy {
        // Two columns, stacked vertically, for the grid layout (vSortType 2).
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    // Pages count from 1. limit is the page size and also the test for the last page in
    // handleProList.
    private var page = 1
    private var limit = 20

    //排序 默认空（综合排序） 销量salesVolume 价格升序price 降序price desc
    private var sorting = ""

    companion object {
        /**
         * 商品分类列表
         */
        @JvmStatic
        fun openSmartECommClassifyProListActivity(mContext: Context, categoryCode: String, categoryIds: String, categoryName: String) {
            // All three extras are always put, so the lazy readers above find them.
            val intent = Intent(mContext, SmartECommClassifyProListActivity::class.java)
            intent.putExtra("categoryCode", categoryCode)
            intent.putExtra("categoryIds", categoryIds)
            intent.putExtra("categoryName", categoryName)
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_classify_pro_list)
        handleView()
        // The first request uses page 1 and the empty default sort.
        presenter.getProListMet(categoryCode, categoryIds, page, sorting, limit)
    }

    override fun createModel(): SmartECommProClassifyModel {
        return SmartECommProClassifyModelImpl()
    }

    override fun createView(): ISmartECommClassifyProListView {
        return this
    }

    override fun createPresenter(): SmartECommClassifyProListPresenterImpl {
        return SmartECommClassifyProListPresenterImpl()
    }

    override fun handleView() {
        // An empty category name falls back to a fixed title.
        if (categoryName.isNotEmpty()) {
            jh_title_bar.setTitleText(categoryName)
        } else {
            jh_title_bar.setTitleText("全部商品")
        }
        jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_grid_sort, true)
        jh_title_bar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            // Each tap flips vSortType and the icon. The adapter type and layout manager only
            // change when the adapter is not showing the empty state (3).
            override fun onRightClick() {
                if (vSortType == 1) {  //列表切换为宫格
                    vSortType = 2
                    jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_line_sort, true)
                    if (mAdapter.viewType != 3) {
                        mAdapter.viewType = vSortType
                        rv_list.layoutManager = proStaggeredManager
                    }
                } else { //宫格切换为列表
                    vSortType = 1
                    jh_title_bar.setRightImg(R.drawable.icon_smart_ecomm_grid_sort, true)
                    if (mAdapter.viewType != 3) {
                        mAdapter.viewType = vSortType
                        rv_list.layoutManager = proLineManager
                    }
                }
            }
        })


        // Starts in list layout, matching the initial vSortType of 1.
        rv_list.layoutManager = proLineManager

        rv_list.adapter = mAdapter
        srl_refresh.setEnableLoadMore(true)
        // Only load-more paging is used; pull-to-refresh stays off.
        srl_refresh.setEnableRefresh(false)
        srl_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request, so handleProList sees a page above 1 and
                // appends the results.
                page += 1
                presenter.getProListMet(categoryCode, categoryIds, page, sorting, limit)
            }
        })


        tv_comprehensive.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Tapping the option that is already active sends no request.
                if (sorting.isNotEmpty()) {
                    sorting = ""
                    page = 1
                    setSelectState()
                    presenter.getProListMet(categoryCode, categoryIds, page, sorting, limit)
                }
            }
        })
        // Same rule as above: re-tapping sales sort does nothing.
        tv_sale.setOnClickListener {
            if (sorting != "salesVolume") {
                sorting = "salesVolume"
                page = 1
                setSelectState()
                presenter.getProListMet(categoryCode, categoryIds, page, sorting, limit)
            }
        }
        tv_price.setOnClickListener {
            // Price cycles between ascending and descending. From "" or "salesVolume" it starts at
            // "price", then goes "price" → "price desc" → "price". Unlike the other two options,
            // every tap sends a new request.
            if (arrayOf("price", "price desc").contains(sorting)) {
                when (sorting) {
                    "price" -> {
                        sorting = "price desc"
                    }
                    "price desc" -> {
                        sorting = "price"
                    }
                }
            } else {
                sorting = "price"
            }
            page = 1
            setSelectState()
            presenter.getProListMet(categoryCode, categoryIds, page, sorting, limit)
        }
    }

    override fun initView() {
    }


    //排序选中状态
    private fun setSelectState() {
        // Every sort change starts again at page 1, so load-more is on again.
        srl_refresh.setEnableLoadMore(true)
        // The selected option is drawn orange and the others dark. The price icon shows the
        // direction: neutral, up or down.
        if (sorting.isEmpty()) {
            tv_comprehensive.setTextColor(Color.parseColor("#F76B2D"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_normal, 0)
            tv_price.setTextColor(Color.parseColor("#2f3856"))
        } else if (sorting == "salesVolume") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#F76B2D"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_normal, 0)
            tv_price.setTextColor(Color.parseColor("#2f3856"))
        } else if (sorting == "price") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_up, 0)
            tv_price.setTextColor(Color.parseColor("#F76B2D"))
        } else if (sorting == "price desc") {
            tv_comprehensive.setTextColor(Color.parseColor("#2f3856"))
            tv_sale.setTextColor(Color.parseColor("#2f3856"))
            tv_price.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_smart_ecomm_price_down, 0)
            tv_price.setTextColor(Color.parseColor("#F76B2D"))
        }
    }

    // Shows the message through the shared toast helper; the presenter can also call this.
    override fun showToast(info: String) {
        BaseToast.getInstance(this, info).show()
    }

    // Handles each response. A null or empty page 1 shows the empty state. Other pages 1 replace
    // the list, and later pages append to it.
    override fun handleProList(itemsBean: List<SmartECommProListBean.ItemsBean>?) {
        // The load-more footer is stopped first, so it ends on every response, including a null
        // one.
        srl_refresh.finishLoadMore()
        itemsBean?.let {
            if (page == 1) {
                if (it.isNotEmpty()) {
                    // Sets the adapter type before the data, so the new items are drawn in the
                    // current layout.
                    mAdapter.viewType = vSortType
                    // A layout toggled during the empty state takes its manager here.
                    rv_list.layoutManager = if (vSortType == 2) proStaggeredManager else proLineManager
                    mAdapter.setNewData(it)
                    // After a sort change, this returns the view to the top of the new list.
                    rv_list.scrollToPosition(0)
                } else {
                    // Type 3 is the empty state, which the layout button leaves untouched.
                    mAdapter.viewType = 3
                    mAdapter.clearData()
                }
            } else {
                mAdapter.viewType = vSortType
                mAdapter.addData(it)
            }
            // A short page ends paging. For example, 12 items with a limit of 20 turns load-more
            // off. Exactly 20 leaves it on, so one more request may return empty.
            if (it.size<limit) {
                srl_refresh.setEnableLoadMore(false)
            }
        } ?: if (page == 1) mAdapter.run {
            viewType = 3
            mAdapter.clearData()
        } else srl_refresh.setEnableLoadMore(false) // an empty or failed later page ends paging and keeps the list
    }
}
