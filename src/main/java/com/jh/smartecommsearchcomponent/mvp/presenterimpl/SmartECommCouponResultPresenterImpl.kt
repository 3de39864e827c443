/*
 * Presenter for a coupon product result screen: it opens a right-side filter dialog for a
 * stock-only toggle and a price range, and fetches coupon product lists through the model. Dialog
 * choices go back to the view through handleScreen; fetched lists go through getCouponProList.
 * setScreenLay assigns the shared dialog field, and its click handlers read that field later.
 * onViewDestroy and the latestRequest counter decide whether a model reply still reaches the view.
 */
package com.jh.smartecommsearchcomponent.mvp.presenterimpl

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jh.basic.BasePresenter
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.bean.SmartCollectCouponProBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommCouponResultView

class SmartECommCouponResultPresenterImpl : BasePresenter<ISmartECommSearchModel, ISmartECommCouponResultView>() {
    /**
     * Set only by onViewDestroy and checked by both request callbacks.
     */
    var isDestroy = false
    /**
     * Each setScreenLay call replaces this, and the clear and submit handlers read the field, so
     * they act on the newest dialog.
     */
    private lateinit var dialog: Dialog

    override fun onViewDestroy() {
        isDestroy = true
        // The flag is set before cancelling, so any callback delivered afterwards is ignored.
        model.cancelRequest()
    }

    fun setScreenLay(mContext: Context,hasStock: Boolean,minPrice: String,maxPrice: String) {
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.lay_smart_ecomm_search_screen, null, false)
        val ivSelect = dialogView.findViewById<ImageView>(R.id.iv_select)
        val choosePriceMin = dialogView.findViewById<EditText>(R.id.choose_price_min)
        val choosePriceMax = dialogView.findViewById<EditText>(R.id.choose_price_max)
        val chooseShop = dialogView.findViewById<TextView>(R.id.choose_shop)
        val chooseClear = dialogView.findViewById<Button>(R.id.choose_clear)
        val chooseSubmit = dialogView.findViewById<Button>(R.id.choose_submit)
        chooseShop.visibility = View.INVISIBLE
        // The image's isSelected state holds the stock toggle; clear and submit read it from
        // there.
        if (hasStock){
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_select)
            ivSelect.isSelected = true
        }else{
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
            ivSelect.isSelected = false
        }
        ivSelect.setOnClickListener {
            if (ivSelect.isSelected) {
                ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
                ivSelect.isSelected = false
            } else {
                ivSelect.setImageResource(R.drawable.icon_smart_ecomm_select)
                ivSelect.isSelected = true
            }
        }
        choosePriceMin.setText(minPrice)
        choosePriceMax.setText(maxPrice)
        // Clearing also applies the filter: the view receives false and two empty prices, not the
        // old values.
        chooseClear.setOnClickListener {
            ivSelect.setImageResource(R.drawable.icon_smart_ecomm_unselect)
            ivSelect.isSelected = false
            choosePriceMin.text = Editable.Factory.getInstance().newEditable("")
            choosePriceMax.text = Editable.Factory.getInstance().newEditable("")
            if (dialog.isShowing) {
                dialog.cancel()
            }
            view.handleScreen(ivSelect.isSelected, choosePriceMin.text.toString(), choosePriceMax.text.toString())
        }
        chooseSubmit.setOnClickListener {
            if (dialog.isShowing) {
                dialog.cancel()
            }
            // The two prices are reordered only when both are numbers; with one side empty or not
            // a number (a lone "."), the raw text is passed unchanged.
            if (choosePriceMax.text.toString().toDoubleOrNull() != null && choosePriceMin.text.toString().toDoubleOrNull() != null) {
                // pass the lower of the two entered prices as minimum and the higher as maximum
                val minPrice = choosePriceMin.text.toString().toDouble().coerceAtMost(choosePriceMax.text.toString().toDouble()).toString()
                val maxPrice = choosePriceMin.text.toString().toDouble().coerceAtLeast(choosePriceMax.text.toString().toDouble()).toString()
                view.handleScreen(ivSelect.isSelected, minPrice, maxPrice)
            } else {
                // For example, min "10" and max "" reach the view as "10" and "" unchanged.
                view.handleScreen(ivSelect.isSelected, choosePriceMin.text.toString(), choosePriceMax.text.toString())
            }
        }
        // Right gravity with wrap width and full height makes the dialog a panel along the right
        // edge.
        dialog = Dialog(mContext, R.style.SmartDialogRight)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(dialogView)
        val window = dialog.window
        // Throws if the dialog has no window.
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.RIGHT
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        dialog.show()
        // Cancel leads to dismiss, so the keyboard is hidden after clear, submit and an outside
        // touch; mContext must be an Activity or this cast throws when the dialog closes.
        dialog.setOnDismissListener {
            hideAllInputMethod(mContext as Activity, choosePriceMax, choosePriceMin)
        }
        dialogView.setOnTouchListener { _, _ -> false }
    }

    /**
     * Uses each view's window token; flag 0 sets no extra hide option.
     */
    private fun hideAllInputMethod(act: Activity, vararg views: View) {
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        views.forEach {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /** Counts product requests; only the newest one's reply reaches the view. */
    private var latestRequest = 0

    /**
     * All filter and paging arguments go to the model unchanged.
     */
    fun getSearchCouponProList(couponId: String, hasStock: Boolean, limit: Int, maxPrice: String, minPrice: String, page: Int, sorting: String) {
        // A new sort or filter while a later page is loading makes that page's reply stale.
        val request = ++latestRequest
        model.getSearchCouponProList(couponId, hasStock, limit, maxPrice, minPrice, page, sorting, object : ICallBack<SmartCollectCouponProBean> {
            override fun success(obj: SmartCollectCouponProBean?) {
                // Results that arrive after the view is destroyed, or for a superseded request, are dropped.
                if (isDestroy || request != latestRequest) return
                view.hideProgress()
                // The reply object may be null, as it always is on the failure path.
                view.getCouponProList(obj)
            }
            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy || request != latestRequest) return
                view.hideProgress()
                // Failure reaches the view as a null list, the same call used for success.
                view.getCouponProList(null)
            }
        })
    }
}
