/*
 * Shows a product's reviews. On creation it asks the presenter for per-category counts and for the
 * first page of reviews, and the presenter answers through handleCommentState and
 * handleCommentList. The fields page, limit and type are shared request state: refresh, load-more
 * and tag clicks reset or advance them before each call to getCommentList. handleCommentList uses
 * page to choose between replacing and appending adapter data, and uses the result size to decide
 * whether more pages exist. A scroll listener shows a back-to-top button once the view is scrolled
 * far enough.
 */
package com.jh.smartecommproductdetailscomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jh.basic.BaseActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getEmptyLay
import com.jh.qgp.view.consecutivescroller.ConsecutiveScrollerLayout
import com.jh.qgp.view.flowlayout.SmartFlowLayout
import com.jh.qgp.view.flowlayout.SmartTagFlowLayout
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener
import com.jh.smartecommproductdetailscomponent.R
import com.jh.smartecommproductdetailscomponent.adapter.SmartECommCommentScoreAdapter2
import com.jh.smartecommproductdetailscomponent.adapter.SmartECommCommentStateAdapter
import com.jh.smartecommproductdetailscomponent.bean.ProCommentStateBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentStateBean
import com.jh.smartecommproductdetailscomponent.mvp.imodel.SmartECommProCommentModel
import com.jh.smartecommproductdetailscomponent.mvp.iview.SmartECommProCommentView
import com.jh.smartecommproductdetailscomponent.mvp.modelimpl.SmartECommProCommentModelImpl
import com.jh.smartecommproductdetailscomponent.mvp.presenterimpl.SmartECommProCommentPresenterImpl
import kotlinx.android.synthetic.main.activity_smart_ecomm_product_comment.*

/**
 * @description:商品评论列表
 */
class SmartECommProductCommentActivity : BaseActivity<SmartECommProCommentModel, SmartECommProCommentView, SmartECommProCommentPresenterImpl>(), SmartECommProCommentView {

    // Read lazily from the extras under key "proId", with an empty string as default; the !!
    // throws if the activity starts with no extras at all, which
    // openSmartECommProductCommentActivity avoids by always putting the id.
    private val proId by lazy {//商品id
        intent.extras!!.getString("proId", "")
    }
    // Holds the same codes that handleCommentState gives its tags, and is sent as the filter on
    // every list request.
    private var type = 0 //tag点击分类 0 全部  1 好评  2 中评  3 差评  4 有图  5 追评
    private val mAdapter by lazy {
        SmartECommCommentScoreAdapter2(this, ViewUtils.getWidth(this), mutableListOf())
    }
    // One-based page index: set back to 1 on refresh and on a tag change, and incremented before
    // each load-more.
    private var page = 1
    // Also the end-of-list test: a response holding fewer than limit items is treated as the last
    // page.
    private  val limit = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_product_comment)
        initView()
        handleView()
        // Counts and the first page are requested together, but progress is shown only for the
        // list; handleCommentList hides it.
        presenter.getCommentState(proId)
        showProgress()
        presenter.getCommentList(proId,limit,page,type)
    }

    override fun initView() {
    }

    override fun handleView() {
        jh_title_bar.setTitleText("评价")
        jh_title_bar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }
        })
        srl_refresh.setEnableLoadMore(true)
        srl_refresh.setEnableRefresh(true)
        srl_refresh.setEnableFooterFollowWhenNoMoreData(true)
        srl_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Clears the no-more-data state and re-enables load-more, which handleCommentList
                // turns off after an empty first page.
                srl_refresh.resetNoMoreData()
                srl_refresh.setEnableLoadMore(true)
                presenter.getCommentList(proId,limit,page,type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                presenter.getCommentList(proId,limit,page,type)
            }

        })
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        csl_scroll.setOnVerticalScrollChangeListener(object : ConsecutiveScrollerLayout.OnScrollChangeListener {
            override fun onScrollChange(view: View?, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The button shows only past a scroll offset of 3000; the visibility checks skip
                // setting a value the view already has.
                if (scrollY > 3000) {
                    if (iv_return_top.visibility != View.VISIBLE) iv_return_top.visibility = View.VISIBLE
                } else {
                    if (iv_return_top.visibility == View.VISIBLE) iv_return_top.visibility = View.INVISIBLE
                }
            }
        })
        iv_return_top.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                csl_scroll.scrollToChild(ll_top)
            }
        })
    }

    override fun handleCommentList(comm: MutableList<SmartECommProCommentBean>) {
        hideProgress()
        // Example with limit 20: page 1 returns 20 items, so the data is replaced and
        // finishLoadMore runs; page 2 returns 7, so the items are appended and
        // finishLoadMoreWithNoMoreData runs.
        if (page == 1) {
            if (comm.isEmpty()) {
                mAdapter.setNewData(null)
                if (mAdapter.emptyView == null) {
                    mAdapter.setEmptyView(getEmptyLay(this, "暂时没有评论哦~"))
                }
            } else {
                mAdapter.setNewData(comm)
            }
        } else {
            mAdapter.addData(comm)
        }
        if (comm.size < limit) {
            // An empty first page turns load-more off entirely instead of showing the no-more
            // footer, so only the empty view is visible.
            if (page == 1 && comm.isEmpty()) {
                srl_refresh.finishLoadMore()
                srl_refresh.setEnableLoadMore(false)
            } else {
                srl_refresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            srl_refresh.finishLoadMore()
        }
        // Runs on every path, so the refresh indicator ends whether a refresh or a load-more
        // started the request.
        srl_refresh.finishRefresh()
    }


    override fun handleCommentState(comm: SmartECommProCommentStateBean?) {
        if (comm != null) {
            if (comm.score  > 0){
                rb_bar.visibility = View.VISIBLE
                rb_bar.star = comm.score.toFloat()
            }else{
                rb_bar.visibility = View.INVISIBLE
            }


            if (comm.totalCount > 0 && comm.goodCount > 0) {
                // Integer division truncates: 7 good of 9 total gives 700 / 9 = 77. The totalCount
                // check prevents division by zero; when goodCount is 0, tv_score keeps whatever
                // text it already had.
                val goodRate = (comm.goodCount * 100) / comm.totalCount//好评率
                tv_score.text = goodRate.toString() + "%好评"
            }
            // List positions map to tag positions, and each state code matches a value of type.
            val stateList = mutableListOf<ProCommentStateBean>()
            stateList.add(ProCommentStateBean("全部(${comm.totalCount})", 0))
            stateList.add(ProCommentStateBean("好评(${comm.goodCount})", 1))
            stateList.add(ProCommentStateBean("中评(${comm.mediumCount})", 2))
            stateList.add(ProCommentStateBean("差评(${comm.badCount})", 3))
            stateList.add(ProCommentStateBean("有图(${comm.hasImgCount})", 4))
            stateList.add(ProCommentStateBean("追评(${comm.appendCount})", 5))

            val adapter = SmartECommCommentStateAdapter(this, stateList)
            sfl_tag.setAdapter(adapter)
            // Preselects position 0 ("全部") to match the initial type of 0.
            adapter.setSelectedList( 0)
            sfl_tag.setOnTagClickListener(object : SmartTagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: SmartFlowLayout?): Boolean {
                    // If the layout reports no selected tag, the clicked tag is selected again and
                    // no request is made; otherwise the filter changes, paging restarts at 1 and
                    // the list is reloaded.
                    if (sfl_tag.selectedList.size <= 0) {
                        adapter.setSelectedList(position)
                    } else {
                        showProgress()
                        type = stateList.get(position).state
                        page = 1
                        srl_refresh.resetNoMoreData()
                        srl_refresh.setEnableLoadMore(true)
                        presenter.getCommentList(proId,limit,page,type)
                    }
                    return false
                }
            })
        }
    }

    override fun showToast(info: String) {
    }

    companion object {
        //商品评论
        @JvmStatic
        fun openSmartECommProductCommentActivity(mContext: Context, proId: String) {
            val intent = Intent(mContext, SmartECommProductCommentActivity::class.java)
            intent.putExtra("proId", proId)
            mContext.startActivity(intent)
        }
    }

    override fun createModel(): SmartECommProCommentModel? {
        return SmartECommProCommentModelImpl()
    }

    // Returns the activity itself, so the presenter's results come back to handleCommentList and
    // handleCommentState.
    override fun createView(): SmartECommProCommentView {
        return this
    }

    override fun createPresenter(): SmartECommProCommentPresenterImpl? {
        return SmartECommProCommentPresenterImpl()
    }
}
