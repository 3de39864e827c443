/*
 * Shows the user's coupons under three tabs, each backed by a child list fragment that is created
 * on first selection and afterwards only hidden or shown. The index field records the selected
 * tab. Tab clicks recolor the labels, store the index and call setFragment, while a global layout
 * listener slides and resizes the underline view tv_line1 to match the selected label. The
 * fragment is registered with EventControler while its view exists, and onEventMainThread rewrites
 * the tab labels with the counts the child fragments post after each load.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.jh.eventControler.EventControler
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.SmartCouponStateEventBean

/**
 * 我的优惠券列表
 */
class SmartCouponMyListFragment : Fragment() {

    /**
     * Tab children stay null until first shown; their tags "0", "1" and "2" are also the coupon
     * state each child receives, and the tag lookup in onCreateView relies on them.
     */
    private var mToBeUsedFragment: SmartCouponMyListInnerFragment? = null
    private var mUsedFragment: SmartCouponMyListInnerFragment? = null
    private var mExpiredFragment: SmartCouponMyListInnerFragment? = null
    private lateinit var viewLay: View
    /**
     * Selected tab: 0, 1, or any other value for the third tab; it starts at 0, so the first tab
     * is shown when the view is created.
     */
    private var index = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewLay = inflater.inflate(R.layout.fragment_smart_coupon_my_list, container, false)
        // Registered here and unregistered in onDestroyView, so count events reach
        // onEventMainThread only while viewLay holds a live view.
        EventControler.getDefault().register(this)
        // After a recreation the restored tab fragments are reused, so no second copy is added.
        mToBeUsedFragment = childFragmentManager.findFragmentByTag("0") as SmartCouponMyListInnerFragment?
        mUsedFragment = childFragmentManager.findFragmentByTag("1") as SmartCouponMyListInnerFragment?
        mExpiredFragment = childFragmentManager.findFragmentByTag("2") as SmartCouponMyListInnerFragment?
        handleView()
        // Shows the tab stored in index: on a first creation this adds the first child, and after
        // recreation it hides the restored children and shows the one for index.
        setFragment(index)
        return viewLay
    }

    private fun handleView() {
        // Positions are read inside the layout callback because left and width hold measured
        // values only after layout; before that they are zero.
        viewLay.findViewById<TextView>(R.id.tv_to_be_used).viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removes a separate no-op listener, so this one keeps running on every layout pass
                // and moves the underline after a tab click; the width is set only when it changes,
                // since setting it asks for another layout pass.
                viewLay.findViewById<TextView>(R.id.tv_to_be_used).viewTreeObserver.removeOnGlobalLayoutListener(HandleViewGlobalLayoutListener)
                when(index){
                    0->{
                        // translationX takes the label's left edge within its parent, and the
                        // check below keeps the line as wide as the label; for example, a label at
                        // left 240 with width 120 puts the line at 240 with width 120.
                        viewLay.findViewById<TextView>(R.id.tv_line1).translationX = viewLay.findViewById<TextView>(R.id.tv_to_be_used).left.toFloat()
                        if (viewLay.findViewById<TextView>(R.id.tv_line1).width != viewLay.findViewById<TextView>(R.id.tv_to_be_used).width) viewLay.findViewById<TextView>(R.id.tv_line1).width = viewLay.findViewById<TextView>(R.id.tv_to_be_used).width
                    }
                    1->{
                        viewLay.findViewById<TextView>(R.id.tv_line1).translationX = viewLay.findViewById<TextView>(R.id.tv_used).left.toFloat()
                        if (viewLay.findViewById<TextView>(R.id.tv_line1).width != viewLay.findViewById<TextView>(R.id.tv_used).width) viewLay.findViewById<TextView>(R.id.tv_line1).width = viewLay.findViewById<TextView>(R.id.tv_used).width
                    }
                    else->{
                        viewLay.findViewById<TextView>(R.id.tv_line1).translationX = viewLay.findViewById<TextView>(R.id.tv_expired).left.toFloat()
                        if (viewLay.findViewById<TextView>(R.id.tv_line1).width != viewLay.findViewById<TextView>(R.id.tv_expired).width) viewLay.findViewById<TextView>(R.id.tv_line1).width = viewLay.findViewById<TextView>(R.id.tv_expired).width
                    }
                }
            }
        })
        viewLay.findViewById<TextView>(R.id.tv_to_be_used).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // The clicked label gets #F76B2D and the other two get #2F3856; each tab's click
                // handler repeats this pattern for its own label.
                viewLay.findViewById<TextView>(R.id.tv_to_be_used).setTextColor(Color.parseColor("#F76B2D"))
                viewLay.findViewById<TextView>(R.id.tv_used).setTextColor(Color.parseColor("#2F3856"))
                viewLay.findViewById<TextView>(R.id.tv_expired).setTextColor(Color.parseColor("#2F3856"))
                // index is stored before setFragment so the layout listener moves the underline to
                // this tab on its next pass.
                index = 0
                setFragment(index)
            }
        })
        viewLay.findViewById<TextView>(R.id.tv_used).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                viewLay.findViewById<TextView>(R.id.tv_to_be_used).setTextColor(Color.parseColor("#2F3856"))
                viewLay.findViewById<TextView>(R.id.tv_used).setTextColor(Color.parseColor("#F76B2D"))
                viewLay.findViewById<TextView>(R.id.tv_expired).setTextColor(Color.parseColor("#2F3856"))
                index = 1
                setFragment(index)
            }
        })
        viewLay.findViewById<TextView>(R.id.tv_expired).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                viewLay.findViewById<TextView>(R.id.tv_to_be_used).setTextColor(Color.parseColor("#2F3856"))
                viewLay.findViewById<TextView>(R.id.tv_used).setTextColor(Color.parseColor("#2F3856"))
                viewLay.findViewById<TextView>(R.id.tv_expired).setTextColor(Color.parseColor("#F76B2D"))
                index = 2
                setFragment(index)
            }
        })
    }

    //Tab切换Fragment的方法:
    private  fun setFragment(index: Int) {
        // Builds one transaction per switch: hide every child that exists, then show the chosen
        // one or create and add it with its tag. Example: opening with index 0 adds child "0";
        // clicking the third tab hides "0" and adds "2"; going back to tab 0 hides "0" and "2" and
        // shows "0".
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        //hideFragment隐藏三个fragment，每次切换Tab都进行隐藏的操作，避免多个Fragment重叠
        hideFragments(transaction)
        when (index) {
            0 -> {
                if (mToBeUsedFragment != null) {
                    transaction.show(mToBeUsedFragment!!)
                } else {
                    // The tab's state string is also the fragment tag, so findFragmentByTag in
                    // onCreateView can recover this child after recreation.
                    mToBeUsedFragment = SmartCouponMyListInnerFragment.newInstance("0")
                    transaction.add(R.id.fl_add_fragment, mToBeUsedFragment!!, "0")
                }
            }
            1 -> {
                if (mUsedFragment != null) {
                    transaction.show(mUsedFragment!!)
                } else {
                    mUsedFragment = SmartCouponMyListInnerFragment.newInstance("1")
                    transaction.add(R.id.fl_add_fragment, mUsedFragment!!, "1")
                }
            }
            else->{
                if (mExpiredFragment != null) {
                    transaction.show(mExpiredFragment!!)
                } else {
                    mExpiredFragment = SmartCouponMyListInnerFragment.newInstance("2")
                    transaction.add(R.id.fl_add_fragment, mExpiredFragment!!, "2")
                }
            }
        }
        // The field is assigned before the commit runs, so a later switch shows this child instead
        // of adding a second copy.
        transaction.commit()
    }


    //因为fragment未显示时不会被销毁，所以需要进行隐藏
    private fun hideFragments(transaction: FragmentTransaction) {
        // A null child has never been added, so there is nothing to hide for it.
        if (mToBeUsedFragment != null) {
            transaction.hide(mToBeUsedFragment!!)
        }
        if (mUsedFragment != null) {
            transaction.hide(mUsedFragment!!)
        }
        if (mExpiredFragment != null) {
            transaction.hide(mExpiredFragment!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateView, so no count event touches a destroyed
        // view.
        EventControler.getDefault().unregister(this)
    }

    /**
     * Called through EventControler with the totals each child posts after loading; a changed
     * label text may need a new layout pass, and the underline listener then refits the line to
     * the label's new width.
     */
    fun onEventMainThread(event: SmartCouponStateEventBean){
        viewLay.findViewById<TextView>(R.id.tv_to_be_used).setText("待使用("+event.toBeUsedTotal+")")
        viewLay.findViewById<TextView>(R.id.tv_used).setText("已使用("+event.usedTotal+")")
        viewLay.findViewById<TextView>(R.id.tv_expired).setText("已过期("+event.expiredTotal+")")
    }

    /**
     * Takes no arguments; the tab shown first always comes from index starting at 0.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            SmartCouponMyListFragment().apply {}
    }
}
