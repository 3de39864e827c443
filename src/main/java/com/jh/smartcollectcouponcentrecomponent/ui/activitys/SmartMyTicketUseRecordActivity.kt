/*
 * Coupon usage record screen whose tabs come from data. initData asks the view model for the
 * record tab list, and the observer set up in initView turns each item into a tab title and a
 * SmartTicketMyUseRecordFragment, then binds both to the tab strip and view pager; a null or empty
 * list inflates the empty-state stub instead.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.activitys

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jh.current.ui.BaseKtActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.databinding.ActivitySmartMyTicketUseRecordBinding
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartTicketModel
import com.jh.smartcollectcouponcentrecomponent.ui.fragments.SmartTicketMyUseRecordFragment
import java.util.ArrayList

class SmartMyTicketUseRecordActivity:BaseKtActivity<ActivitySmartMyTicketUseRecordBinding,SmartTicketModel>() {
    companion object {
        fun openSmartMyTicketUseRecordActivity(mContext: Context) {
            val intent = Intent(mContext, SmartMyTicketUseRecordActivity::class.java)
            intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP //包含指定activity的任务栈弹出之前的所有activity
            mContext.startActivity(intent)
        }
    }
    /**
     * Rebuilt together with mArray on every emission, so index i in both always refers to the same
     * tab.
     */
    private val mList: ArrayList<Fragment> = ArrayList()
    private lateinit var mArray: Array<String?>

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_my_ticket_use_record
    }
    override fun showMessage(obj: Any) {
    }

    override fun initData() {
        mViewModel.getRecordTabList(this)
    }

    override fun initView() {
        binding.jhTitleBar.titleText = "优惠券使用记录"
        binding.jhTitleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
               finish()
            }
            override fun onCenterClick() {}
            override fun onRightClick() {}

        })
        mViewModel.getTabRecordListData.observe(this, Observer {
               if(it.isNullOrEmpty()){
                   binding.vsEmpty.inflate()
               }else{
                   binding.apply {
                       // Tabs are spaced equally only when there are four or fewer of them.
                       stlTab.setTabSpaceEqual(it.size <= 4)
                       mArray = arrayOfNulls(it.size)
                       mList.clear()
                       it.forEachIndexed { index, item ->
                           mArray[index] = "${item.name}(${item.count})"
                           // A null or whitespace-only type is passed to the fragment as an empty
                           // string.
                           mList.add(SmartTicketMyUseRecordFragment.newInstance(item?.type?.ifBlank { "" } ?: ""))
                       }
                       // Titles and fragments are passed in the same order and have the same
                       // length, so tab i pages to fragment i.
                       stlTab.setViewPager(vpFragment, mArray, this@SmartMyTicketUseRecordActivity, mList)
                   }

               }
        })
    }



}
