/*
 * Binds a list of coupon beans to three card layouts: platform coupons (type 1), shop coupons
 * (type 2) and coupons that can no longer be used (type 3). The constructor maps each type number
 * to its layout. It also derives card and image heights from the size argument. The library then
 * calls convert once per visible row, and the view type picks the branch that fills the row from
 * the bean. All three branches share the same steps for the tagged name, the date range, the cash
 * amount and the spend threshold, so a change to one of these usually belongs in all three.
 */
package com.jh.smartcollectcouponcentrecomponent.adapter

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.qgp.utils.SpanUtils
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.view.RoundBackgroundColorSpan1
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.SmartMyTicketBean

/**
 * mContext is kept for image loading and dip-to-pixel conversion inside convert. size is only read
 * by the lazy height fields below.
 */
class SmartMyTicketAdapter(
    val mContext: Context,
    mList: MutableList<SmartMyTicketBean>,
    size: Int
) : BaseMultiItemQuickAdapter<SmartMyTicketBean, BaseViewHolder>(mList) {

    /**
     * Each number registered here must match the view type the library reports for an item. A type
     * with no registered layout has no layout to inflate, and it also has no branch in convert.
     */
    init {
        addItemType(1, R.layout.lay_smart_platform_coupon_item)
        addItemType(2, R.layout.lay_smart_shop_coupon_item)
        addItemType(3, R.layout.lay_smart_not_available_coupon_item)
    }

    /**
     * These heights are fractions of size, computed on first use and then reused for every row.
     * For example, size 1080 gives an image of 226.8 by 226.8, a type 1 and type 3 card height of
     * 237.6, and a type 2 card height of 345.6.
     */
    private val imgSize: Double by lazy { size * 0.21 }
    private val lay1Size: Double by lazy { size * 0.22 }
    private val lay2Size: Double by lazy { size * 0.32 }

    /**
     * View holders are recycled across rows, so each branch sets every view it toggles in both
     * states. Otherwise a row would keep the visibility, icon or text left by an earlier coupon.
     */
    override fun convert(helper: BaseViewHolder, item: SmartMyTicketBean) {
        when (helper.itemViewType) {
            1 -> {//平台券
                // Width is passed as -1.0 and only the height is taken from lay1Size.
                ViewUtils.setViewSize(helper.getView(R.id.ll_lay1), -1.0, lay1Size)
                // With no tag, the name is shown as plain text. With a tag, the tag is drawn as a
                // rounded orange badge at 11 in front of the name at 15.
                if (item.tag.isNullOrBlank()) {
                    helper.setText(R.id.tv_name, item.name)
                } else {
                    SpanUtils.with(helper.getView<TextView>(R.id.tv_name))
                        .append(item.tag)//角标
                        .setSpans(
                            RoundBackgroundColorSpan1(
                                Color.parseColor("#1af76b2e"),
                                Color.parseColor("#f76b2d"),
                                ViewUtils.dip2px(mContext, 4f)
                            )
                        )
                        .setFontSize(11, true)
                        .setBold()
                        .append(item.name)//券名称
                        .setFontSize(15, true)
                        .setBold()
                        .create()
                }
                // beginTime and endTime must each contain a T. Only the text before the first T is
                // shown, so "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd", and the two parts are joined
                // with a hyphen.
                helper.setText(
                    R.id.tv_time,
                    item.beginTime.substring(0, item.beginTime.indexOf("T"))
                            + "-" + item.endTime.substring(0, item.endTime.indexOf("T"))
                )
                // setGone(true) shows the description and setGone(false) removes it from layout.
                // The arrow on tv_info points up while the description is open and down while it
                // is closed.
                if (item.isShowDescription) {
                    helper.setGone(R.id.ll_description, true)
                    helper.getView<TextView>(R.id.tv_info).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_smart_arrow_up,
                        0
                    )
                } else {
                    helper.setGone(R.id.ll_description, false)
                    helper.getView<TextView>(R.id.tv_info).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_smart_arrow_down,
                        0
                    )
                }
                helper.setText(R.id.tv_description, item.description)
                // The cash text is a small ¥ at 12 followed by the amount at 20, built as one
                // spanned string.
                SpanUtils.with(helper.getView<TextView>(R.id.tv_cash))
                    .append("¥")
                    .setFontSize(12, true)
                    .append(item.cash)//面值
                    .setFontSize(20, true)
                    .create()
                helper.setText(
                    R.id.tv_limitCondition,
                    if (item.limitCondition.isNullOrBlank() || item.limitCondition.toDouble() <= 0) {
                        "无门槛"
                    } else {
                        "满${item.limitCondition}元可用"
                    }
                )
                // Taps on tv_info and tv_to_use are passed to the adapter's item-child click
                // listener rather than handled here.
                helper
                    .addOnClickListener(R.id.tv_info)
                    .addOnClickListener(R.id.tv_to_use)
            }

            2 -> {//店铺券
                // Shop cards use the taller lay2Size, and the shop icon is sized as a square of
                // imgSize.
                ViewUtils.setViewSize(helper.getView(R.id.ll_lay1), -1.0, lay2Size)
                ViewUtils.setViewSize(helper.getView(R.id.iv_img), imgSize, imgSize)
                // The shop icon is loaded from item.shopIcon into iv_img with a corner radius of
                // 6.
                JHImageLoader.with(mContext)
                    .url(item.shopIcon)
                    .rectRoundCorner(6)
                    .into(helper.getView(R.id.iv_img))
                if (item.tag.isNullOrBlank()) {
                    helper.setText(R.id.tv_name, item.name)
                } else {
                    // Same badge colours as the platform card, but the name is drawn at 14 instead
                    // of 15.
                    SpanUtils.with(helper.getView<TextView>(R.id.tv_name))
                        .append(item.tag).setSpans(
                            RoundBackgroundColorSpan1(
                                Color.parseColor("#1af76b2e"),
                                Color.parseColor("#f76b2d"),
                                ViewUtils.dip2px(mContext, 4f)
                            )
                        )
                        .setFontSize(11, true)//角标
                        .setBold()
                        .append(item.name)
                        .setFontSize(14, true)//券名称
                        .setBold()
                        .create()
                }


                // Only couponType "1" counts as partial-product. Any other value, including null,
                // shows the all-products text.
                if (item.couponType == "1") {//部分商品可用
                    helper.setText(R.id.tv_tip, "店铺部分商品可用")
                } else {
                    helper.setText(R.id.tv_tip, "店铺全部商品可用")
                }

                helper.setText(
                    R.id.tv_time,
                    item.beginTime.substring(0, item.beginTime.indexOf("T"))
                            + "-" + item.endTime.substring(0, item.endTime.indexOf("T"))
                )

                if (item.isShowDescription) {
                    helper.setGone(R.id.ll_description, true)
                    helper.getView<TextView>(R.id.tv_info).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_smart_arrow_up,
                        0
                    )
                } else {
                    helper.setGone(R.id.ll_description, false)
                    helper.getView<TextView>(R.id.tv_info).setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_smart_arrow_down,
                        0
                    )
                }
                helper.setText(R.id.tv_description, item.description)

                SpanUtils.with(helper.getView<TextView>(R.id.tv_cash))
                    .append("¥")
                    .setFontSize(12, true)
                    .append(item.cash)//面值
                    .setFontSize(20, true)
                    .create()
                helper.setText(
                    R.id.tv_limitCondition,
                    if (item.limitCondition.isNullOrBlank() || item.limitCondition.toDouble() <= 0) {
                        "无门槛"
                    } else {
                        "满${item.limitCondition}元可用"
                    }
                )
                helper
                    .addOnClickListener(R.id.tv_info)
                    .addOnClickListener(R.id.tv_to_use)
            }

            // Unusable coupons get no description toggle and no click targets. Both the outer
            // layout and rl_lay1 are given the lay1Size height.
            3 -> {//失效券
                ViewUtils.setViewSize(helper.getView(R.id.ll_lay1), -1.0, lay1Size)
                ViewUtils.setViewSize(helper.getView(R.id.rl_lay1), -1.0, lay1Size)
                //使用状态图标
                when (item.useState) {
                    "2" -> {
                        // useState "2" and "3" each pick their own stamp icon.
                        helper.setVisible(R.id.iv_coupon_use_state, true)
                        helper.setImageResource(
                            R.id.iv_coupon_use_state,
                            R.drawable.icon_smart_coupon_use_state1
                        )
                    }

                    "3" -> {
                        helper.setVisible(R.id.iv_coupon_use_state, true)
                        helper.setImageResource(
                            R.id.iv_coupon_use_state,
                            R.drawable.icon_smart_coupon_use_state2
                        )
                    }

                    else -> {
                        // setVisible(false) hides the stamp but keeps its space. This reset is
                        // needed so a recycled row does not keep a stamp from a different coupon.
                        helper.setVisible(R.id.iv_coupon_use_state, false)
                    }
                }
                if (item.tag.isNullOrBlank()) {
                    helper.setText(R.id.tv_name, item.name)
                } else {
                    // The badge uses grey colours here instead of the orange used on active cards.
                    SpanUtils.with(helper.getView<TextView>(R.id.tv_name))
                        .append(item.tag)
                        .setSpans(
                            RoundBackgroundColorSpan1(
                                Color.parseColor("#eeeeee"),
                                Color.parseColor("#99a0b6"),
                                ViewUtils.dip2px(mContext, 4f)
                            )
                        )//角标
                        .setFontSize(11, true)
                        .setBold()
                        .append(item.name)
                        .setFontSize(15, true)//券名称
                        .setBold()
                        .create()
                }
                helper.setText(
                    R.id.tv_time,
                    item.beginTime.substring(0, item.beginTime.indexOf("T"))
                            + "-" + item.endTime.substring(0, item.endTime.indexOf("T"))
                )

                // Platform coupons hide tv_tip entirely. Shop coupons show it with the same
                // partial or all-products text as type 2.
                if (item.isPlatform) {//是否是平台券
                    helper.setGone(R.id.tv_tip, false)
                } else {
                    helper.setGone(R.id.tv_tip, true)
                    if (item.couponType == "1") {//部分商品可用
                        helper.setText(R.id.tv_tip, "店铺部分商品可用")
                    } else {
                        helper.setText(R.id.tv_tip, "店铺全部商品可用")
                    }
                }


                // Even when unusable, the card still shows the face value and threshold, built
                // exactly as in the active branches.
                SpanUtils.with(helper.getView<TextView>(R.id.tv_cash))
                    .append("¥")
                    .setFontSize(12, true)
                    .append(item.cash)//面值
                    .setFontSize(20, true)
                    .create()
                // The same threshold rule as the other branches applies: a blank or non-positive
                // value shows 无门槛.
                helper.setText(
                    R.id.tv_limitCondition,
                    if (item.limitCondition.isNullOrBlank() || item.limitCondition.toDouble() <= 0) {
                        "无门槛"
                    } else {
                        "满${item.limitCondition}元可用"
                    }
                )
            }
        }
    }

}
