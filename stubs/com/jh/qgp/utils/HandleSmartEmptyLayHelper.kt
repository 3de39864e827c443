package com.jh.qgp.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Stand-in for the maker's empty-list view: the picture (when given) over the message. */
fun getEmptyLay(context: Context, msg: String, imgRes: Int = 0): View {
    val lay = LinearLayout(context)
    lay.orientation = LinearLayout.VERTICAL
    lay.gravity = Gravity.CENTER
    lay.setPadding(0, 120, 0, 120)
    if (imgRes != 0) {
        lay.addView(ImageView(context).apply { setImageResource(imgRes) })
    }
    lay.addView(TextView(context).apply {
        text = msg
        gravity = Gravity.CENTER
    })
    return lay
}
