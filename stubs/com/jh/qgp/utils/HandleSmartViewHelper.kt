package com.jh.qgp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jh.qgp.dto.DiscountTagsBean

/** Stand-in for the maker's promotion tags: one outlined tag per name, as many as fit the width. */
fun getSmartPromotionAdapter(context: Context, tags: List<DiscountTagsBean>?, width: Double): View {
    val row = LinearLayout(context)
    var used = 0.0
    for (tag in tags.orEmpty()) {
        val text = TextView(context)
        text.text = tag.name
        text.textSize = 10f
        text.setTextColor(Color.parseColor("#F76B2D"))
        text.setPadding(6, 0, 6, 0)
        text.background = GradientDrawable().apply { setStroke(1, Color.parseColor("#F76B2D")) }
        text.measure(0, 0)
        if (used + text.measuredWidth + 8 > width) {
            break
        }
        used += text.measuredWidth + 8
        row.addView(text, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { rightMargin = 8 })
    }
    return row
}
