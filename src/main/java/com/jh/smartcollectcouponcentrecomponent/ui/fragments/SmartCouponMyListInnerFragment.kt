/*
 * Loads and shows a page-based list of the user's coupons for one state string passed through
 * newInstance. The MVP presenter fetches pages of limit entries. handleMyCouponList then replaces
 * or appends adapter data depending on page, posts the three state totals for the parent's tab
 * labels, and tells the refresh layout whether more pages exist. State "0" uses an adapter whose
 * item clicks delete a coupon or open a web link, a product search or a product page. Other states
 * flatten grouped data into a second adapter, and a confirmed delete reloads from page 1.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jh.app.util.BaseToast
import com.jh.basic.BaseMvpFragment
import com.jh.common.dialog.ProgressDialog
import com.jh.common.login.ILoginService
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.qgp.refelect.JHWebReflection
import com.jh.qgp.utils.getEmptyLay
import com.jh.qgp.view.TipDialog
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.adapter.SmartMyCouponListAdapter
import com.jh.smartcollectcouponcentrecomponent.adapter.SmartMyCouponListAdapter1
import com.jh.smartcollectcouponcentrecomponent.bean.Data
import com.jh.smartcollectcouponcentrecomponent.bean.Item
import com.jh.smartcollectcouponcentrecomponent.bean.SmartCouponStateEventBean
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyCouponListBean
import com.jh.smartcollectcouponcentrecomponent.mvp.imodel.ISmartCollectCouponModel
import com.jh.smartcollectcouponcentrecomponent.mvp.iview.ISmartCollectCouponView
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartCollectCouponModelImpl
import com.jh.smartcollectcouponcentrecomponent.mvp.presenterimpl.SmartCollectCouponPresenterImpl
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch
import com.jh.system.application.AppSystem
import com.jh.webviewinterface.dto.JHWebViewData

/**
 * 描述：我的优惠券列表
 */
class SmartCouponMyListInnerFragment : BaseMvpFragment<ISmartCollectCouponModel, ISmartCollectCouponView, SmartCollectCouponPresenterImpl>(), ISmartCollectCouponView {

    // 参数
    private lateinit var couponState: String

    /**
     * Created once in showProgress and reused for later loads.
     */
    private var mProgressDialog: ProgressDialog? = null

    private lateinit var viewLay: View

    // 页码，从1开始
    private var page = 1

    // limit: 每页数量，默认20条
    private val limit = 20

    /**
     * couponState is only set when arguments exist. Build through newInstance so it is initialised
     * before onCreateView reads it. A missing key reads as "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            couponState = it.getString("param1", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewLay =
            inflater.inflate(R.layout.fragment_smart_coupon_my_list_inner, container, false)

        // handleView runs before the first request so the list already has its adapter when the
        // response arrives.
        handleView()

        showProgress()
        // Loads page 1 each time the view is created, using the logged-in user id and app id; the
        // reply arrives in handleMyCouponList.
        presenter.getMyCouponList(ILoginService.getIntance().loginUserId,AppSystem.getInstance().appId, couponState, page, limit)

        return viewLay
    }


    private fun handleView() {
        viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
        viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableRefresh(true)
        viewLay.findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(activity)
        // State "0" gets the clickable adapter; any other value, including "" from a missing
        // argument key, gets the grouped adapter.
        viewLay.findViewById<RecyclerView>(R.id.rv_list).adapter =
            if (couponState == "0") mSmartMyCouponListAdapter else mSmartMyCouponListAdapter1

        viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
            .setEnableFooterFollowWhenNoMoreData(true)//是否在全部加载完成的时候跟随内容偏移
        viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh restarts at page 1 so handleMyCouponList replaces the list instead
                    // of appending to it.
                    page = 1
                    presenter.getMyCouponList(ILoginService.getIntance().loginUserId,AppSystem.getInstance().appId, couponState, page, limit)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // page is raised before the request, so the reply is seen with a page above 1
                    // and appended; for example, the page 2 rows follow the page 1 rows.
                    page++
                    presenter.getMyCouponList(ILoginService.getIntance().loginUserId,AppSystem.getInstance().appId, couponState, page, limit)
                }
            })

    }

    /**
     * Built on first access, which needs an attached activity; the callback receives the clicked
     * view and that row's item.
     */
    private val mSmartMyCouponListAdapter by lazy {
        SmartMyCouponListAdapter(requireActivity(),
            mutableListOf()) { view, data ->
            when (view.id) {
                R.id.btn_delete -> {
                    object : TipDialog(requireActivity()) {
                        override fun onSureClick() {
                            // The presenter answers through handleDeleteCoupon, which reloads from
                            // page 1 on success.
                            presenter.deleteCoupon(data.id)
                        }

                        override fun setMsgToTip(tipView: TextView?) {
                            tipView?.text = "确认删除吗"
                        }

                    }.show()
                }
                else -> {
                    // A non-blank link opens the web view. Otherwise the number of coupon products
                    // decides: more than one opens the search component's coupon product page by
                    // couponId, exactly one opens that product's detail page, and none shows a
                    // toast.
                    if (data.link.isNullOrBlank()) {
                        if (!data.couponProducts.isNullOrEmpty()) {
                            if (data.couponProducts.size > 1) {
                                // The component is looked up at run time; a null result shows a
                                // toast instead of opening a page.
                                val mSmartECommSearch = ImplerControl.getInstance().getImpl("SmartECommSearch", "ISmartECommSearch", null) as IOpenSmartECommSearch?
                                if (mSmartECommSearch != null) {
                                    mSmartECommSearch.openSmartECommCouponProActivity(requireActivity(), data.couponId)
                                } else
                                    showToast("暂不支持功能")
                            } else {
                                ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null)
                                    .let {
                                        val mOpenComboPackage = it as IOpenSmartECommProductDetails?
                                        if (mOpenComboPackage != null) {
                                            mOpenComboPackage.openSmartECommProductDetailsActivity(
                                                requireActivity(), data.couponProducts[0].productId, ""
                                            )
                                        } else
                                            showToast("暂不支持功能")
                                    }
                            }
                        } else
                            showToast("暂不支持功能")
                    } else
                        JHWebReflection.startJHWebview(requireActivity(), JHWebViewData(data.link, ""), true)
                }
            }
        }
    }

    private val mSmartMyCouponListAdapter1 by lazy {
        // Shared by every state other than "0" and given couponState along with its rows.
        SmartMyCouponListAdapter1( couponState,requireActivity(),
            mutableListOf())
    }


    override fun createModel(): ISmartCollectCouponModel {
        return SmartCollectCouponModelImpl()
    }

    override fun createView(): ISmartCollectCouponView {
        return this
    }

    override fun createPresenter(): SmartCollectCouponPresenterImpl {
        return SmartCollectCouponPresenterImpl()
    }

    override fun handleCouponList(mList: List<Item>) {
    }


    override fun handleMyCouponList(mSmartMyCouponListBean: SmartMyCouponListBean) {
        // Every load, whether refresh or next page, posts the three totals that the parent shows
        // in its tab labels; unusedTotal fills the first slot.
        EventControler.getDefault().post(
            SmartCouponStateEventBean(
                mSmartMyCouponListBean.unusedTotal,
                mSmartMyCouponListBean.usedTotal,
                mSmartMyCouponListBean.expiredTotal
            )
        )

        // Page 1 replaces the data and later pages append, so a refresh drops old rows.
        if (couponState == "0") {
            if (page == 1) {
                mSmartMyCouponListAdapter.setNewData(mSmartMyCouponListBean.items)
            } else {
                mSmartMyCouponListAdapter.addData(mSmartMyCouponListBean.items)
            }
            // Checked after merging, so an empty later page keeps earlier rows; only a list left
            // empty disables load more and shows the empty view.
            if (mSmartMyCouponListAdapter.data.isNullOrEmpty()) {
                viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                mSmartMyCouponListAdapter.setEmptyView(
                    getEmptyLay(
                        requireContext(),
                        "抱歉，没有找到优惠券",
                        R.drawable.icon_online_retailer_no_data1
                    )
                )
            }
        } else {
            // Each item carries a data list, and the grouped adapter shows all of them in order as
            // one flat list.
            val temp = mutableListOf<Data>()
            mSmartMyCouponListBean.items.forEach { itemX ->
                temp.addAll(itemX.data)
            }
            if (page == 1) {
                mSmartMyCouponListAdapter1.setNewData(temp)
            } else {
                mSmartMyCouponListAdapter1.addData(temp)
            }
            if (mSmartMyCouponListAdapter1.data.isNullOrEmpty()) {
                viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                mSmartMyCouponListAdapter1.setEmptyView(
                    getEmptyLay(
                        requireContext(),
                        "抱歉，没有找到优惠券",
                        R.drawable.icon_online_retailer_no_data1
                    )
                )
            }
        }
        // Fewer than limit entries marks the last page: with limit 20, a reply of 20 keeps load
        // more on and a reply of 7 shows no more data. The count is taken over items, so for
        // grouped states it counts groups, not flattened Data entries.
        if (mSmartMyCouponListBean.items.size < limit) {
            viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
        } else {
            viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore()
            viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
        }

        // Ends the refresh animation whether this reply came from a refresh or a load more.
        viewLay.findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh()
    }


    override fun handleReceiveCoupon(isBool: Boolean, useState: String, position: Int) {
    }

    /**
     * A failed delete leaves the list as it is; success reloads page 1, which also resends the
     * totals to the parent.
     */
    override fun handleDeleteCoupon(isBool: Boolean) {
        if (isBool) {
            page = 1
            presenter.getMyCouponList(ILoginService.getIntance().loginUserId, AppSystem.getInstance().appId,couponState, page, limit)
        }
    }

    override fun showToast(info: String?) {
        // A null message shows nothing.
        info?.let { BaseToast.getInstance(activity, info).show() }
    }

    override fun showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity,"加载中...")
        }
        mProgressDialog?.let {
            it.show()
        }

    }

    override fun hideProgress() {
        mProgressDialog?.let {
            // Dismissed only while showing, so calling this with no visible dialog does nothing.
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    companion object {
        /**
         * 构建
         * @param couponState 优惠券状态
         */
        @JvmStatic
        fun newInstance(couponState: String) =
            SmartCouponMyListInnerFragment().apply {
                // Stores the state under "param1", the key onCreate reads; fragment arguments are
                // kept across recreation, so the state survives it.
                arguments = Bundle().apply {
                    putString("param1", couponState)
                }
            }
    }
}
