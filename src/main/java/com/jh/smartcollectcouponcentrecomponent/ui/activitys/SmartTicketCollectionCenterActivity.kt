/*
 * Landing page for collecting coupons: a title bar with a back action, an empty-state layout
 * placed in vsEmpty, and an entry to the user's coupons. That entry opens
 * SmartTicketMyCenterActivity when a user is logged in and otherwise the login screen. Nothing is
 * loaded here, since initData and showMessage are both empty.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.activitys

import android.content.Context
import android.content.Intent
import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.current.ui.BaseKtActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.qgp.utils.getEmptyLay
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.databinding.ActivitySmartTicketCollectionCenterBinding
import com.jh.smartcollectcouponcentrecomponent.mvp.modelimpl.SmartTicketModel

//领券中心页面
class SmartTicketCollectionCenterActivity : BaseKtActivity<ActivitySmartTicketCollectionCenterBinding,SmartTicketModel>() {



    companion object {
        fun openSmartTicketCollectionCenterActivity(mContext: Context) {
            val intent = Intent(mContext, SmartTicketCollectionCenterActivity::class.java)
            // Because of CLEAR_TOP, if this screen is already in the task, the screens above it
            // are closed instead of a second copy being stacked on top.
            intent.flags= Intent.FLAG_ACTIVITY_CLEAR_TOP //包含指定activity的任务栈弹出之前的所有activity
            mContext.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_smart_ticket_collection_center
    }

    override fun showMessage(obj: Any) {
    }

    override fun initData() {
    }

    override fun initView() {
       binding.apply {
           jhTitleBar.titleText="领券中心"
           jhTitleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
               override fun onLeftClick() {
                   finish()
               }
               override fun onCenterClick() {}
               override fun onRightClick() {}

           })
           // The empty layout is added every time the view is initialised, whatever the data.
           vsEmpty.addView(getEmptyLay(this@SmartTicketCollectionCenterActivity,
               "抱歉，暂时没有优惠券",
               R.drawable.icon_online_retailer_no_data1))//开启空页面

           llCouponMy.setOnClickListener {
               // Login state is read on each click, so after logging in the next tap opens the
               // user's coupons.
               if(ILoginService.getIntance().isUserLogin){
                   //跳转我的优惠券
                   SmartTicketMyCenterActivity.openSmartTicketMyCenterActivity(this@SmartTicketCollectionCenterActivity)
               }else{
                   LoginActivity.startLogin(this@SmartTicketCollectionCenterActivity)//未登录 去登录
               }
           }
       }
    }



}
