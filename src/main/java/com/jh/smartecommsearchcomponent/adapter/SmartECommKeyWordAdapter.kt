/*
 * Builds each keyword tag for a SmartFlowLayout as a new TextView with a fixed text color, 13sp
 * text, a rounded background and padding given in dp.
 */
package com.jh.smartecommsearchcomponent.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.jh.qgp.view.flowlayout.SmartFlowLayout
import com.jh.qgp.view.flowlayout.SmartTagAdapter
import com.jh.smartecommsearchcomponent.R

class SmartECommKeyWordAdapter(data: List<String>?, private val mContext: Context) : SmartTagAdapter<String>(data) {

    override fun getView(parent: SmartFlowLayout?, position: Int, s: String?): View {
        val tv = TextView(mContext)
        tv.setTextColor(Color.parseColor("#2f3856"))
        tv.textSize = 13f
        tv.setPadding(dip2px(mContext, 13f), dip2px(mContext, 7f), dip2px(mContext, 13f), dip2px(mContext, 7f))
        tv.setBackgroundResource(R.drawable.shape_solid_f5f5f5_corner_35)
        tv.text = s
        return tv
    }

    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Converts dp to pixels using the screen density and adds 0.5 before truncating, so the
        // result rounds to nearest; 13 dp at density 2.75 gives 36.25, so 36.
        return (dpValue * scale + 0.5f).toInt()
    }
}
