/*
 * Builds the comment filter tags for SmartFlowLayout. getView makes a padded TextView for each
 * ProCommentStateBean, and onSelected and unSelected restyle a tag's text colour and background.
 */
package com.jh.smartecommproductdetailscomponent.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jh.qgp.view.flowlayout.SmartFlowLayout
import com.jh.qgp.view.flowlayout.SmartTagAdapter
import com.jh.smartecommproductdetailscomponent.R
import com.jh.smartecommproductdetailscomponent.bean.ProCommentStateBean

/** The comment filter tags: one rounded label each, orange when selected. */
class SmartECommCommentStateAdapter(private val context: Context, list: MutableList<ProCommentStateBean>) :
        SmartTagAdapter<ProCommentStateBean>(list) {

    /**
     * Builds a new view on each call with no colour or background of its own; those come only from
     * onSelected and unSelected.
     */
    override fun getView(parent: SmartFlowLayout?, position: Int, t: ProCommentStateBean): View {
        // dp values are scaled by density: at density 2, the 10dp horizontal padding and both
        // margins become 20px.
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = t.name
            textSize = 13f
            setPadding((10 * density).toInt(), (5 * density).toInt(), (10 * density).toInt(), (5 * density).toInt())
            // MarginLayoutParams let the flow layout read the right and top gaps between tags.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                rightMargin = (10 * density).toInt()
                topMargin = (10 * density).toInt()
            }
        }
    }

    override fun onSelected(position: Int, view: View) {
        (view as TextView).setTextColor(Color.parseColor("#F76B2D"))
        // The text colour and the outlined background change together, so the selected tag's text
        // and border match.
        view.setBackgroundResource(R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_40)
    }

    override fun unSelected(position: Int, view: View) {
        (view as TextView).setTextColor(Color.parseColor("#2F3856"))
        // Restores the neutral text colour together with the grey rounded background.
        view.setBackgroundResource(R.drawable.shape_solid_f4f4f4_corner_40)
    }
}
