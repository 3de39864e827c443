/*
 * Shows a paged, pull-to-refresh list of the user's coupons, filtered by a use state that
 * newInstance puts in the arguments and onCreate reads back. loadData and the refresh layout's
 * listeners each request limit items for the current page through the view model. One observer on
 * getMyRecordListData receives every page and ends the matching animation. The page counter is
 * shared between the listeners and that observer, so it must be set before each request.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jh.basic.LazyBaseKtFragment
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getEmptyLay
import com.jh.qgp.view.smartrefreshlayout.footer.classicsfooter.footer.ClassicsFooter
import com.jh.qgp.view.smartrefreshlayout.header.classicsheader.ClassicsHeader
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.adapter.SmartMyTicketAdapter
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyTicketBean
import com.jh.smartcollectcouponcentrecomponent.databinding.FragmentSmartTicketMyUseRecordBinding
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartTicketModel

internal const val ARG_PARAM1 = "param1"

class SmartTicketMyUseRecordFragment : LazyBaseKtFragment<FragmentSmartTicketMyUseRecordBinding, SmartTicketModel>() {
    private var useState: String = ""
    private val limit: Int = 20
    /**
     * The page number starts at 1. A refresh resets it, a load more increments it, and the
     * observer reads it to choose between replacing and appending.
     */
    private var page: Int = 1
    /**
     * The adapter is built on first access and needs an attached activity because it calls
     * requireActivity. It starts empty, so the empty layout shows until a page arrives.
     */
    private val mAdapter: SmartMyTicketAdapter  by lazy {
        SmartMyTicketAdapter(
            requireActivity(),
            ArrayList(),
            ViewUtils.getWidth(requireActivity())
        ).apply {
            setEmptyView(getEmptyLay(requireActivity(), "您还没有优惠券哦"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            useState = it.getString(ARG_PARAM1)
        }
    }
    companion object {

        @JvmStatic
        fun newInstance(useState: String) =
            SmartTicketMyUseRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, useState)
                }
            }
    }

    override fun loadData() {
        // This fetches whatever page the counter holds; on the first load that is page 1, so the
        // observer replaces the list.
        mViewModel.getMyRecordTicketList(requireActivity(),limit, page, useState)
    }

    override fun initData() {
    }

    override fun initView() {
        binding.srlRefresh.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableFooterFollowWhenNoMoreData(true)
            setRefreshFooter(ClassicsFooter(requireActivity()))
            setRefreshHeader(ClassicsHeader(requireActivity()))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    mViewModel.getMyRecordTicketList(requireActivity(), limit, page, useState)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    mViewModel.getMyRecordTicketList(requireActivity(), limit, page, useState)
                }
            })
        }
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
        }
        mViewModel.getMyRecordListData.observe(this, object : Observer<List<SmartMyTicketBean>> {
            override fun onChanged(datas: List<SmartMyTicketBean>) {
                // Page 1 means a first load or a refresh, so the old items are dropped. Any later
                // page is appended to them.
                if (page == 1){
                    mAdapter.setNewData(datas)
                }else{
                    mAdapter.addData(datas)
                }
                // The same observer serves both refresh and load more, so each reply ends the
                // refresh animation.
                binding.srlRefresh.finishRefresh()
                // Example: with limit 20, a reply of 20 items keeps load more enabled. A reply of
                // 13 items marks the last page, and the footer shows no more data.
                if (datas.size < limit) {
                    binding.srlRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    binding.srlRefresh.finishLoadMore()
                }
            }
        })
    }

    override fun showMessage(obj: Any) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_ticket_my_use_record
    }

}
