/*
 * Screen with two tabs that share one container: the coupon centre list (index 0) and the user's
 * coupons (any other index), with the first tab picked by the "index" extra. Each fragment is
 * created the first time its tab is chosen, tagged "0" or "1", and after that it is hidden and
 * shown rather than replaced, so both keep their state. onCreate looks up the tagged fragments
 * before anything is added, so fragments restored after a recreation are reused. Both tab buttons
 * update the index field first and then call setBottomButtonState and setFragment, which read it.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jh.common.login.ILoginService
import com.jh.common.login.LoginActivity
import com.jh.fragment.JHBaseFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.ui.fragments.SmartCouponCentreListFragment
import com.jh.smartcollectcouponcentrecomponent.ui.fragments.SmartCouponMyListFragment

/**
 * 优惠券中心页面
 * index 页面打开时，优惠券显示tab 0列表，1我的优惠券
 */
class SmartCollectCouponCentreActivity : JHBaseFragmentActivity() {
    /**
     * Anything other than 0 selects the my-coupons tab, because both setFragment and
     * setBottomButtonState only test for 0.
     */
    private var index = 0

    private var mCouponCentreFragment: Fragment? = null
    private var mCouponMyFragment: Fragment? = null
    companion object{
        /**
         * The index passed here picks the starting tab; for example 1 opens directly on the
         * my-coupons tab.
         */
        fun openSmartCollectCouponCentreActivity(mContext: Context, index: Int) {
            val intent = Intent(mContext, SmartCollectCouponCentreActivity::class.java)
            intent.putExtra("index", index)
            mContext.startActivity(intent)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_collect_coupon_centre)
        // Falls back to tab 0 when the extra is absent.
        index = intent.extras!!.getInt("index",0)
        // After a recreation the restored fragments are reused, so no second copy is added.
        mCouponCentreFragment = supportFragmentManager.findFragmentByTag("0")
        mCouponMyFragment = supportFragmentManager.findFragmentByTag("1")
        handleView()
    }

    private fun handleView() {
        setBottomButtonState()
        setFragment(index)
        findViewById<JHTitleBar>(R.id.jh_title_bar).setOnViewClick(object :
            JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {

            }

        })
        findViewById<Button>(R.id.btn_coupon_list).setOnClickListener {
            index = 0
            setBottomButtonState()
            setFragment(index)
        }
        // If the user is not logged in, index stays unchanged and the tab does not switch; the
        // user has to tap again after logging in.
        findViewById<Button>(R.id.btn_coupon_my).setOnClickListener {
            if(!ILoginService.getIntance().isUserLogin){
                LoginActivity.startLogin(this@SmartCollectCouponCentreActivity)
                return@setOnClickListener
            }
            index = 1
            setBottomButtonState()
            setFragment(index)
        }
    }

    /**
     * Everything happens in one transaction: hide every existing fragment, then show the target or
     * add it. For example, opening on 0 adds the centre list as "0"; tapping my coupons hides "0"
     * and adds "1"; tapping the list again hides both and shows "0".
     */
    private fun setFragment(index: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // 先隐藏所有fragment
        hideFragments(fragmentTransaction)
        if (index == 0) {
            if (mCouponCentreFragment != null) {
                fragmentTransaction.show(mCouponCentreFragment!!)
            } else {
                mCouponCentreFragment = SmartCouponCentreListFragment.newInstance()
                // The tag has to match the findFragmentByTag lookup in onCreate, or a recreated
                // screen would add a second copy.
                fragmentTransaction.add(R.id.fl_add_fragment, mCouponCentreFragment!!, "0")
            }
        }else{
            if (mCouponMyFragment != null) {
                fragmentTransaction.show(mCouponMyFragment!!)
            } else {
                mCouponMyFragment = SmartCouponMyListFragment.newInstance()
                fragmentTransaction.add(R.id.fl_add_fragment, mCouponMyFragment!!, "1")
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * Each fragment stays null until its tab is first selected, so only the ones that exist are
     * hidden.
     */
    private fun hideFragments(fragmentTransaction: FragmentTransaction) {
        if (mCouponCentreFragment != null) {
            fragmentTransaction.hide(mCouponCentreFragment!!)
        }
        if (mCouponMyFragment != null) {
            fragmentTransaction.hide(mCouponMyFragment!!)
        }

    }

    /**
     * Reads the index field, so it has to be updated before this is called; exactly one of the two
     * buttons ends up in the selected colour and icon.
     */
    private fun setBottomButtonState() {
        findViewById<JHTitleBar>(R.id.jh_title_bar).titleText = if(index == 0){
            "领券中心"
        }else{
            "我的券"
        }

        val couponBtn = findViewById<Button>(R.id.btn_coupon_list)
        if (index == 0) {
            couponBtn.setTextColor(Color.parseColor("#F76B2D"))
            // The icon goes in the top slot (the second argument), so it sits above the button
            // text.
            couponBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_smart_collect_coupon_centre_list_select,0,0)
        } else {
            couponBtn.setTextColor(Color.parseColor("#99A0B6"))
            couponBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_smart_collect_coupon_centre_list_unselect,0,0)
        }


        val couponMyBtn = findViewById<Button>(R.id.btn_coupon_my)
        if (index != 0) {
            couponMyBtn.setTextColor(Color.parseColor("#F76B2D"))
            couponMyBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_smart_collect_coupon_centre_my_select,0,0)
        } else {
            couponMyBtn.setTextColor(Color.parseColor("#99A0B6"))
            couponMyBtn.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_smart_collect_coupon_centre_my_unselect,0,0)
        }

    }
}
