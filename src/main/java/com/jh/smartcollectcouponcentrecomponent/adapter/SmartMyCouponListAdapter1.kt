/*
 * Shows a flat, read-only list of coupons, one `Data` per row. The amount, direction, name and
 * date range are rendered just as in the grouped adapter. The row image depends on `params`, a
 * single constructor value shared by the whole list, so every row gets the same image. No click
 * handlers are set.
 */
package com.jh.smartcollectcouponcentrecomponent.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.qgp.utils.SpanUtils
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.Data

class SmartMyCouponListAdapter1(
        val params: String,
        val mContext: Context,
        var mList: List<Data>
) : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.lay_smart_collect_coupon_my_item1, mList) {

    override fun convert(helper: BaseViewHolder, item: Data) {
         val view = helper.itemView
            SpanUtils.with(view.findViewById<TextView>(R.id.tv_cash))
                .append("¥").setFontSize(12, true)
                .append(item.cash).setFontSize(25, true)
                .create()
            view.findViewById<TextView>(R.id.tv_direction).text = item.direction
        // The drawable is mutated first, so setting alpha 50 changes only this view's background.
        view.findViewById<TextView>(R.id.tv_direction).background.mutate()
            .setAlpha(50)
            view.findViewById<TextView>(R.id.tv_limit_des).text = item.name
            // Cuts each timestamp at "T" and turns hyphens into dots, so yyyy-MM-ddThh:mm becomes
            // yyyy.MM.dd, and the two dates are joined with "-".
            view.findViewById<TextView>(R.id.tv_time).text =
                item.beginTime.split("T")[0].replace("-", ".") + "-" + item.endTime.split("T")[0].replace("-", ".")
            // "1" marks a used coupon, anything else an expired one
            if (params == "1") {
                // `params` is compared to "1" for every row, so every row shows the same image.
                helper.setImageResource(R.id.iv_img, R.drawable.icon_smart_collect_coupon_used)
            } else {
                helper.setImageResource(R.id.iv_img, R.drawable.icon_smart_collect_coupon_expired)
            }
    }
}
