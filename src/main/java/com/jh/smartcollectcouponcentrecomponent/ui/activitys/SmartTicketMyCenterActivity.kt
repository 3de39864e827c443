/*
 * Shows the user's coupons as tabs over a view pager, with shortcuts to the usage record and the
 * coupon centre. initView wires the title bar and buttons and observes getTabListData. initData
 * asks the view model to load the tabs. When the list arrives, the observer builds one title and
 * one SmartTicketMyCenterFragment per tab and binds them to the tab layout. An empty result shows
 * the empty-state stub instead.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jh.current.ui.BaseKtActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.SmartTicketTabBean
import com.jh.smartcollectcouponcentrecomponent.databinding.ActivitySmartTicketMyCenterBinding
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartTicketModel
import com.jh.smartcollectcouponcentrecomponent.ui.fragments.SmartTicketMyCenterFragment

/**
 * Shows the user's coupons, one tab per coupon type.
 */
class SmartTicketMyCenterActivity :
    BaseKtActivity<ActivitySmartTicketMyCenterBinding, SmartTicketModel>() {
    companion object {
        fun openSmartTicketMyCenterActivity(mContext: Context) {
            val intent = Intent(mContext, SmartTicketMyCenterActivity::class.java)
            // CLEAR_TOP reuses an instance already in the task and removes the activities above
            // it, rather than stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            mContext.startActivity(intent)
        }
    }

    override fun initData() {
        // The result is delivered through getTabListData, which the observer in initView consumes.
        mViewModel.getTabList(this)
    }

    /**
     * Tab titles and their fragments, kept index-aligned so tab i shows mList[i].
     */
    private lateinit var mArray: Array<String>
    private val mList = ArrayList<Fragment>()
    override fun initView() {
        binding.jhTitleBar.apply {
            setTitleText("我的优惠券")
            setOnViewClick(object : JHTitleBar.OnViewClickListener {
                override fun onLeftClick() {
                    finish()
                }

                override fun onCenterClick() {
                }

                override fun onRightClick() {
                }
            })
        }
        binding.tvUseRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                SmartMyTicketUseRecordActivity.openSmartMyTicketUseRecordActivity(this@SmartTicketMyCenterActivity)
            }

        })
        binding.tvCouponCenter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                SmartCollectCouponCentreActivity.openSmartCollectCouponCentreActivity(this@SmartTicketMyCenterActivity, 0)
            }

        })
        mViewModel.getTabListData.observe(this, object : Observer<List<SmartTicketTabBean>> {
            override fun onChanged(data: List<SmartTicketTabBean>?) {
                if (data.isNullOrEmpty()) {
                    binding.vsEmpty.inflate()
                    return
                }
                // Four or fewer tabs share the width equally, while five or more turn equal
                // spacing off.
                binding.stlTab.setTabSpaceEqual(data.size <= 4)
                mArray = Array(data.size) { "" }

                // Clearing first keeps a repeated emission from appending to the previous tab's
                // fragments.
                mList.clear()
                // Example: a bean with name "Voucher" and count 3 gets the title "Voucher(3)".
                data.forEachIndexed { index, smartTicketTabBean ->
                    mArray[index] = "${smartTicketTabBean.name}(${smartTicketTabBean.count})"
                    // A null or blank type is passed on as an empty string.
                    mList.add(SmartTicketMyCenterFragment.newInstance(
                        useType = if (smartTicketTabBean.type.isNullOrBlank()) "" else smartTicketTabBean.type
                    )
                    )
                }
                binding.stlTab.setViewPager(
                    binding.vpFragment,
                    mArray,
                    this@SmartTicketMyCenterActivity,
                    mList
                )
            }


        })
    }

    override fun showMessage(obj: Any) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_ticket_my_center
    }
}
