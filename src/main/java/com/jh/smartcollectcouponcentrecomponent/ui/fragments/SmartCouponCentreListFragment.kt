/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, where the button on each row
 * either claims the coupon or opens a place to use it. onCreateView registers for events, builds
 * the list, shows progress and requests page 1. The list reply comes back through
 * handleCouponList, which uses the shared page counter to decide whether to replace or append
 * rows. A claim stores its coupon in claimingItems under the clicked position, and
 * handleReceiveCoupon uses that position to find the coupon again and update its row. The event
 * registration made in onCreateView is undone in onDestroyView.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.jh.app.util.BaseToast
import com.jh.authoritycomponentinterface.event.UserTypeAndRoleEvent
import com.jh.basic.BaseMvpFragment
import com.jh.common.dialog.ProgressDialog
import com.jh.common.login.ILoginService
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.qgp.refelect.JHWebReflection
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getEmptyLay
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.adapter.SmartCouponCentreAdapter
import com.jh.smartcollectcouponcentrecomponent.bean.Item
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
import kotlinx.android.synthetic.main.fragment_smart_coupon_centre_list.view.*

class SmartCouponCentreListFragment : BaseMvpFragment<ISmartCollectCouponModel, ISmartCollectCouponView, SmartCollectCouponPresenterImpl>(), ISmartCollectCouponView {

    private var mProgressDialog : ProgressDialog? = null
    private lateinit var viewLay : View
    // Page size for each request; a reply shorter than this marks the end of the data in
    // handleCouponList.
    private val limit = 20
    // 1-based page counter, changed by refresh, load-more and the role event; when it is 1 the
    // next reply replaces the rows.
    private var page = 1
    /** The coupon each pending claim was sent for, by the row position handed to the presenter. */
    private val claimingItems = HashMap<Int, Item>()

    // Created on first access, which is handleView during onCreateView, so activity is attached
    // when the cast runs.
    private val mSmartCouponCentreAdapter: SmartCouponCentreAdapter by lazy {
        SmartCouponCentreAdapter( activity as Activity, mutableListOf(), ViewUtils.getWidth(activity)).apply {
            // Only taps on the tv_get view do anything; other child clicks fall through.
            setOnItemChildClickListener { adapter, view, position ->

                val item = adapter.data[position] as Item

                if (view.id == R.id.tv_get){

                    if (!item.isReceive){ // true 已领取  false 没有领取
                        // A second tap on the same row before the reply arrives overwrites this
                        // entry with the row's current coupon.
                        claimingItems[position] = item
                        presenter.receiveCoupon(requireActivity() , position ,item.id, shopId = item.shopId)

                    }else{ // 去使用

                        // A useState other than "0" or "1" does nothing.
                        when(item.useState){

                            "0" -> { // 0是立即领取
                                claimingItems[position] = item
                                presenter.receiveCoupon(requireActivity() , position ,item.id, shopId = item.shopId)
                            }

                            "1" -> { //  1是使用优惠券
                                // A null or blank link sends the user to a native screen; any
                                // other link opens in the web view.
                                if (item.link.isNullOrBlank()){

                                    if (item.couponProducts != null && item.couponProducts.isNotEmpty()){

                                        // With more than one product, the coupon's product list
                                        // opens by coupon id; with exactly one, that product's
                                        // detail page opens. If no implementation is found, the
                                        // safe call yields null and the elvis shows the toast.
                                        if (item.couponProducts.size > 1){
                                            //多商品
                                            val iOpenSmartECommSearch = ImplerControl.getInstance().getImpl("SmartECommSearch" , "ISmartECommSearch", null) as IOpenSmartECommSearch?
                                            iOpenSmartECommSearch?.openSmartECommCouponProActivity(requireActivity() , item.id)
                                                ?:showToast("暂不支持功能")
                                        }else{
                                            //进入单商品详情
                                            val iOpenSmartECommProductDetails = ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME , Content.INTERFACE_NAME, null) as IOpenSmartECommProductDetails?
                                            iOpenSmartECommProductDetails?.openSmartECommProductDetailsActivity(requireActivity() ,item.couponProducts[0].productId, "")?:showToast("暂不支持功能")
                                        }

                                    }else{
                                        // Reached when there is no link and no products to show.
                                        showToast("暂不支持功能")
                                    }

                                }else{
                                    JHWebReflection.startJHWebview(requireActivity() , JHWebViewData(item.link, ""), true)
                                }


                            }

                        }

                    }



                }



            }
        }

    }



    companion object {

        /**
         * Lets Java callers use newInstance on the class itself.
         */
        @JvmStatic
        fun newInstance() = SmartCouponCentreListFragment()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        viewLay = inflater.inflate(R.layout.fragment_smart_coupon_centre_list, container, false)


        // Delivers UserTypeAndRoleEvent to onEventMainThread; onDestroyView unregisters it.
        EventControler.getDefault().register(this)


        // The list and refresh layout must exist before the first request, because the reply
        // writes to both.
        handleView(viewLay)

        showProgress()

        getData(page , limit)


        return viewLay

    }

    private fun handleView(view: View) {

        view.rv_list.apply {


            layoutManager = LinearLayoutManager(activity)
            adapter = mSmartCouponCentreAdapter

        }

        view.srl_refresh.setEnableRefresh(true) // 是否启用下拉刷新功能
        view.srl_refresh.setEnableLoadMore(true) // 是否启用上拉加载功能
        view.srl_refresh.setEnableFooterFollowWhenNoMoreData(true) // 没有更多数据时 Footer 是否跟随内容
        // Load-more increments page before requesting, so the reply is appended. Refresh resets
        // page to 1, so the reply replaces the rows.
        view.srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData(page, limit)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData(page, limit)
            }

        })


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

    public fun getData(page : Int , limit : Int){


        // The request uses the logged-in user id and the app id together with the page and page
        // size.
        presenter.getCouponList(ILoginService.getIntance().getLoginUserId() , AppSystem.getInstance().appId , page ,limit)

    }

    override fun handleCouponList(mList: List<Item>) {
        this.hideProgress()

        // Reads page when the reply arrives, not when the request was sent.
        if (page == 1) {
            mSmartCouponCentreAdapter.setNewData(mList)
        } else {
            mSmartCouponCentreAdapter.addData(mList)
        }

        // With no rows at all, the empty view is shown and load-more turns off. It is turned back
        // on only after a full page arrives in the branch below.
        if (mSmartCouponCentreAdapter.data == null || mSmartCouponCentreAdapter.data.isEmpty()) {
            mSmartCouponCentreAdapter.setEmptyView(getEmptyLay(requireContext() ,"抱歉，没有找到优惠券", R.drawable.icon_online_retailer_no_data1))
            viewLay.srl_refresh.setEnableLoadMore(false)
        } else {
            // With limit 20, a reply of 20 ends the load and keeps load-more on. A reply of 7
            // marks no more data.
            if (mList.size < limit) {
                viewLay.srl_refresh.finishLoadMoreWithNoMoreData()
            } else {
                viewLay.srl_refresh.finishLoadMore()
                viewLay.srl_refresh.setEnableLoadMore(true)
            }
        }
        // Called in every branch, so the pull-down indicator stops whether this reply came from a
        // refresh or a load-more.
        viewLay.srl_refresh.finishRefresh()

    }

    // The position is the row that was clicked, passed through the presenter. The coupon claimed
    // there is looked up again, since a refresh may have changed the rows before the reply came.
    override fun handleReceiveCoupon(isBool: Boolean, useState: String , position : Int) {
        // Taking the entry out of the map means each reply is handled once. With no entry, nothing
        // is done. indexOf finds the row now holding that coupon, or gives -1 if a refresh removed
        // it.
        val row = mSmartCouponCentreAdapter.data.indexOf(claimingItems.remove(position) ?: return)
        if (row < 0) return

        // Changes the stored item in place, then setData at the same row so the row redraws with
        // the new claim state.
        mSmartCouponCentreAdapter.data[row].apply {
            isReceive = isBool
            this.useState = useState
            mSmartCouponCentreAdapter.setData(row ,this)

        }


    }

    override fun handleDeleteCoupon(isBool: Boolean) {

    }

    override fun handleMyCouponList(mSmartMyCouponListBean: SmartMyCouponListBean) {

    }

    // A null message is ignored.
    override fun showToast(info: String?) {
        if (info != null) {
            BaseToast.getInstance(activity, info).show()
        }
    }

    // The dialog is built once and reused on later calls.
    override fun showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity, "加载中...")
        }

        mProgressDialog!!.show()
    }

    // Calling this before any dialog exists does nothing.
    override fun hideProgress() {
        mProgressDialog?.apply {
            if (isShowing) {
                mProgressDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventControler.getDefault().unregister(this)
        // Dismisses any open dialog when the view is torn down.
        hideProgress()
    }


    // On a user type or role change, shows progress and reloads from page 1, so the reply replaces
    // all rows.
    fun onEventMainThread(event: UserTypeAndRoleEvent) {
        //页面数据刷新

        showProgress()

        page = 1
        getData(page , limit)

    }


}
