/*
 * Shows the user's coupons in a pull-to-refresh, load-more list and sends each coupon's "use" tap
 * to a web page, a product detail screen or a search screen. newInstance puts the coupon filter
 * into the arguments, and onCreate reads it back. initView then wires the refresh layout, the list
 * and the observer, and loadData requests the current page. Every request goes to the view model
 * with limit, page and useType, and results come back only through the getMyListData observer. The
 * page field is shared state: refresh and load-more set it before requesting, and the observer
 * reads it to choose between replacing and appending.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jh.app.util.BaseToast
import com.jh.basic.LazyBaseKtFragment
import com.jh.component.getImpl.ImplerControl
import com.jh.qgp.refelect.JHWebReflection
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getEmptyLay
import com.jh.qgp.view.smartrefreshlayout.footer.classicsfooter.footer.ClassicsFooter
import com.jh.qgp.view.smartrefreshlayout.header.classicsheader.ClassicsHeader
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.adapter.SmartMyTicketAdapter
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyTicketBean
import com.jh.smartcollectcouponcentrecomponent.databinding.FragmentSmartTicketMyCenterBinding
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartTicketModel
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails
import com.jh.smartecommsearchinterface.callback.IOpenSmartECommSearch
import com.jh.webviewinterface.dto.JHWebViewData


class SmartTicketMyCenterFragment : LazyBaseKtFragment<FragmentSmartTicketMyCenterBinding, SmartTicketModel>() {
    /**
     * Coupon filter sent with every list request; it stays empty unless the arguments carry one.
     */
    private var useType = ""
    /**
     * Page size sent to the view model; the observer also uses it to detect the last page.
     */
    private val limit = 20
    /**
     * Page numbers start at 1. Refresh resets this to 1 and load-more increments it before
     * requesting, so it names the page whose response is expected next.
     */
    private var page = 1

    override fun initData() {
    }

    override fun initView() {
        binding.apply {

            srlRefresh.apply {
                setEnableLoadMore(true)
                setEnableRefresh(true)
                setEnableFooterFollowWhenNoMoreData(true)
                setRefreshFooter(ClassicsFooter(requireActivity()))
                setRefreshHeader(ClassicsHeader(requireActivity()))
                setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // Resetting to 1 before the request makes the observer replace the list
                        // instead of appending to it.
                        page = 1
                        mViewModel.getMyTicketList(requireActivity(), limit, page, useType)
                    }

                    override fun onLoadMore(refreshLayout: RefreshLayout) {
                        page++
                        mViewModel.getMyTicketList(requireActivity(), limit, page, useType)
                    }
                })
            }

            rvList.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                adapter = mAdapter
            }

            // Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed.
            mViewModel.getMyListData
                .observe(this@SmartTicketMyCenterFragment, object : Observer<List<SmartMyTicketBean>> {
                    override fun onChanged(data: List<SmartMyTicketBean>) {
                        // Example: with limit 20, a refresh returning 20 items replaces the list
                        // and leaves load-more open. A following page 2 returning 13 items is
                        // appended, and loading then ends in the no-more-data state.
                        if (page == 1) {
                            mAdapter.setNewData(data)
                        } else {
                            mAdapter.addData(data)
                        }
                        // Both finishRefresh and a load-more finish run on every result, whichever
                        // gesture started the request.
                        binding.srlRefresh.finishRefresh()
                        // A short page means there is nothing more to load
                        if (data.size < limit) {
                            binding.srlRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.srlRefresh.finishLoadMore()
                        }
                    }
                })
        }
    }

    override fun loadData() {
        mViewModel.getMyTicketList(requireActivity(), limit, page, useType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_ticket_my_center
    }

    override fun showMessage(obj: Any) {
    }

    companion object {
        @JvmStatic
        fun newInstance(useType: String) =
            SmartTicketMyCenterFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, useType)
                }
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty filter when the key is absent.
            useType = it.getString(ARG_PARAM1, "")
        }
    }
    /**
     * Built on first access, which happens in initView. Because it calls requireActivity, it must
     * not be touched before the fragment is attached.
     */
    private val mAdapter by lazy {
        SmartMyTicketAdapter(
            requireActivity(),
            arrayListOf(), ViewUtils.getWidth(requireActivity())
        ).apply {

            // Shown in place of rows when the adapter has no data, such as after a first page that
            // came back empty.
            setEmptyView(getEmptyLay(requireActivity(), "您还没有优惠券哦"))
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as SmartMyTicketBean
                when (view.id) {
                    R.id.tv_info -> {
                        item.apply {
                            // Toggles the expanded description for this coupon only. setData
                            // writes the item back at the same position so that row is redrawn.
                            isShowDescription = !isShowDescription
                        }
                        adapter.setData(position, item)
                    }
                    R.id.tv_to_use -> {
                        // True only when link is non-null and contains non-whitespace text. A null
                        // link makes the comparison false and falls through to the products check.
                        if (item.link?.isBlank() == false) {
                            JHWebReflection.startJHWebview(requireActivity(), JHWebViewData(item.link, ""), true)
                        } else {
                            if (item.products!=null&&item.products.isNotEmpty()) {
                                // Several products open the coupon's search results, one opens its details
                                if (item.products.size>1){
                                    val smartECommSearchImpl: IOpenSmartECommSearch? =
                                        ImplerControl.getInstance()
                                            .getImpl("SmartECommSearch", "ISmartECommSearch", null) as? IOpenSmartECommSearch
                                    if (smartECommSearchImpl != null) {
                                        smartECommSearchImpl.openSmartECommSearchResultActivity(this.mContext,"","","",item.couponId)
                                    } else {
                                        BaseToast.getInstance(this.mContext, "暂不支持功能").show()
                                    }
                                }else{
                                    // A single product opens its detail screen by that product's
                                    // id. If no details implementation is registered, nothing
                                    // happens and no toast is shown.
                                    val impl = ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME,Content.INTERFACE_NAME, null) as? IOpenSmartECommProductDetails
                                    if (impl != null) {
                                        impl.openSmartECommProductDetailsActivity(requireActivity(), item.products[0].id,"")
                                    }
                                }

                            } else {

                                // A null or empty products list falls back to the same coupon
                                // search as the multi-product case, with the same toast when no
                                // search implementation is registered.
                                val smartECommSearchImpl: IOpenSmartECommSearch? =
                                    ImplerControl.getInstance()
                                        .getImpl("SmartECommSearch", "ISmartECommSearch", null) as? IOpenSmartECommSearch
                                if (smartECommSearchImpl != null) {
                                    smartECommSearchImpl.openSmartECommSearchResultActivity(this.mContext,"","","",item.couponId)
                                } else {
                                    BaseToast.getInstance(this.mContext, "暂不支持功能").show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
