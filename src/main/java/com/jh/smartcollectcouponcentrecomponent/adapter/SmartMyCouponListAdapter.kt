/*
 * Shows a list of shop groups, each holding that shop's coupons. Each group's card shows the shop
 * name, then one coupon row per `Data` entry, built inside `ll_add_view`. Taps on a row's delete
 * and use buttons go to `mOnClick`, together with the tapped view and that row's `Data`. The
 * caller tells the two apart by the view it receives.
 */
package com.jh.smartcollectcouponcentrecomponent.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.qgp.utils.SpanUtils
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.Data
import com.jh.smartcollectcouponcentrecomponent.bean.ItemX

class SmartMyCouponListAdapter(
        val mContext: Context,
        var mList:  MutableList<ItemX>,
        var mOnClick: (View, Data) -> Unit
) :
    BaseQuickAdapter<ItemX, BaseViewHolder>(
        R.layout.lay_smart_collect_coupon_my,
        mList
    ) {

    override fun convert(helper: BaseViewHolder, item: ItemX) {
        // The shop name is read from the first coupon only, so an item with an empty `data` list
        // throws here.
        helper.setText(
            R.id.tv_shop_name,
            item.data[0].shopName
        )
        val root = helper.getView<LinearLayout>(R.id.ll_add_view)
        // Recycled holders still hold rows from the item they showed before, so those rows must be
        // cleared or they pile up.
        root.removeAllViews()
        item.data.forEach { data ->
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.lay_smart_collect_coupon_my_item, null)
            // Builds the amount as a small currency sign followed by a larger number in a single
            // text view.
            SpanUtils.with(view.findViewById<TextView>(R.id.tv_cash))
                .append("¥").setFontSize(12,true)
                .append(data.cash).setFontSize(25,true)
                .create()
            view.findViewById<TextView>(R.id.tv_direction).text = data.direction
            view.findViewById<TextView>(R.id.tv_details_des).text = data.description
            // `mutate()` gives this view its own drawable state, so the alpha of 50 (out of 255)
            // does not fade other views that share the same background.
            view.findViewById<TextView>(R.id.tv_direction).background.mutate()
                .setAlpha(50)
            view.findViewById<TextView>(R.id.tv_limit_des).text = data.name
            // Keeps the date part before "T" and swaps hyphens for dots, so a value shaped like
            // yyyy-MM-ddThh:mm shows as yyyy.MM.dd. The start and end dates are then joined with
            // "-".
            view.findViewById<TextView>(R.id.tv_time).text =
                data.beginTime.split("T")[0].replace("-", ".") + "-" + data.endTime.split("T")[0].replace("-", ".")
            // Both buttons call the same `mOnClick`, and the view passed in is what tells them
            // apart.
            view.findViewById<Button>(R.id.btn_delete).setOnClickListener {
                mOnClick(view.findViewById<Button>(R.id.btn_delete), data)
            }
            view.findViewById<TextView>(R.id.tv_to_use).setOnClickListener {
                mOnClick(view.findViewById<TextView>(R.id.tv_to_use), data)
            }
            // The use button is enabled only when `useState` is exactly "1". Any other value
            // disables it and shows the not-yet-usable label with grey styling.
            if (data.useState == "1"){
                view.findViewById<TextView>(R.id.tv_to_use).isEnabled = true
                view.findViewById<TextView>(R.id.tv_to_use).text = "去使用"
                view.findViewById<TextView>(R.id.tv_to_use).setTextColor(Color.parseColor("#f76b2d"))
                view.findViewById<TextView>(R.id.tv_to_use).setBackgroundResource(R.drawable.shape_solid_ffffff_stroke1_f76b2d_corner_23)
            }else{
                view.findViewById<TextView>(R.id.tv_to_use).isEnabled = false
                view.findViewById<TextView>(R.id.tv_to_use).text = "未到可用时间"
                view.findViewById<TextView>(R.id.tv_to_use).setTextColor(Color.parseColor("#99a0b6"))
                view.findViewById<TextView>(R.id.tv_to_use).setBackgroundResource(R.drawable.shape_solid_ffffff_stroke1_99a0b6_corner_23)
            }

            // Toggles the visibility of the coupon details text
            view.findViewById<TextView>(R.id.tv_details).setOnClickListener {
                if (view.findViewById<TextView>(R.id.tv_details_des).visibility == View.GONE) {
                    view.findViewById<TextView>(R.id.tv_details_des).visibility = View.VISIBLE
                } else {
                    view.findViewById<TextView>(R.id.tv_details_des).visibility = View.GONE
                }
            }
            // Each row is built fresh on every bind, so its listeners capture only that row's own
            // `data`.
            root.addView(view)
        }
    }

}
