package com.jh.smartcollectcouponcentrecomponent.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.app.util.BaseToast
import com.jh.component.getImpl.ImplerControl
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.qgp.utils.SpanUtils
import com.jh.smartcollectcouponcentrecomponent.R
import com.jh.smartcollectcouponcentrecomponent.bean.Item
import com.jh.smartecommproductdetailscomponentinterface.Content
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails

/**
 * Coupon list with two row types. Type 1 shows one product, image and name. Any other type shows a
 * row of product thumbnails with prices.
 */
class SmartCouponCentreAdapter(
    val mContext: Activity,
    val mList: MutableList<Item>,
    width: Int
) :
    BaseMultiItemQuickAdapter<Item, BaseViewHolder>(mList) {

    /**
     * Sizes are fractions of the given width and are cut down to whole pixels when used. For
     * example, width 1080 gives 288.36, so 288 px for singleSize, and 201.96, so 201 px for
     * moreSize.
     */
    private val singleSize by lazy { width * 0.267 }
    private val moreSize by lazy { width * 0.187 }

    init {
        addItemType(1, R.layout.lay_smart_collect_coupon_centre_single)
        addItemType(2, R.layout.lay_smart_collect_coupon_centre_more)
    }

    override fun convert(helper: BaseViewHolder?, title: Item?) {
        helper?.apply {
            when (getItemViewType()) {
                1 -> {
                    val imgSize = getView(R.id.iv_img) as ImageView
                    var layoutParams = imgSize.layoutParams
                    layoutParams.width = singleSize.toInt()
                    layoutParams.height = singleSize.toInt()
                    // The divider is given the same height as the single image, so both match the
                    // row.
                    val v_line = getView(R.id.v_line1) as View
                    layoutParams = v_line.layoutParams
                    layoutParams.height = singleSize.toInt()
                    title?.apply {
                        // Only the first product is shown in this layout.
                        if (!title.couponProducts.isNullOrEmpty()) {
                            JHImageLoader.with(mContext)
                                .url(title.couponProducts[0].productPic)
                                .rectRoundCorner(6).into(imgSize)
                            setText(R.id.tv_info, title.couponProducts[0].productName)
                        }
                        SpanUtils.with(getView(R.id.tv_cash))
                            .append("¥")
                            .setFontSize(12, true)
                            .append(title.cash)
                            .setFontSize(25, true)
                            .create()
                        setText(R.id.tv_limit_des, title.direction)
                        // Not received, or received with useState "0", shows 立即领取. Received with
                        // "1" shows 去使用, padded with spaces. Any other state shows 已经领取.
                        setText(
                            R.id.tv_get,
                            if (title.isReceive) {
                                when (title.useState) {
                                    "0" -> "立即领取"
                                    "1" -> "  去使用  "
                                    else -> "已经领取"
                                }
                            } else {
                                "立即领取"
                            }
                        )
                        // The button stays enabled on the f76b2d background unless the coupon was
                        // received and useState is neither "0" nor "1". In that case it is
                        // disabled and gets the 99a0b6 background.
                        val tv_get = getView(R.id.tv_get) as TextView
                        if (!title.isReceive) {
                            tv_get.isEnabled = true
                            tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                        } else {
                            when (title.useState) {
                                "0" -> {
                                    tv_get.isEnabled = true
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                "1" -> {
                                    tv_get.isEnabled = true
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                else -> {
                                    tv_get.isEnabled = false
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23)
                                }
                            }
                        }
                    }
                }
                else -> {
                    title?.apply {
                        val llAddView = getView(R.id.ll_add_view) as LinearLayout
                        // Holders are reused, so thumbnails from the item shown before are removed
                        // first. Without this they would pile up.
                        llAddView.removeAllViews()
                        for (p in title.couponProducts) {
                            val inflate = LayoutInflater.from(mContext)
                                .inflate(R.layout.lay_smart_collect_coupon_centre_more_pic, null)

                            val iv_img = inflate.findViewById(R.id.iv_img) as ImageView
                            var layoutParams = iv_img.layoutParams
                            layoutParams.width = moreSize.toInt()
                            layoutParams.height = moreSize.toInt()
                            // Each thumbnail is square, moreSize on each side.
                            JHImageLoader.with(mContext).url(p.productPic).rectRoundCorner(6)
                                .into(iv_img)

                            val tv_price = inflate.findViewById(R.id.tv_price) as TextView
                            tv_price.text = "¥${p.productPrice}"

                            getView<LinearLayout>(R.id.ll_add_view).addView(inflate)

                            // Each thumbnail opens the details page of its own product.
                            inflate.setOnClickListener {
                                /**
                                 * 打开商品详情
                                 */
                                val impl = (ImplerControl.getInstance()
                                    .getImpl(
                                        Content.COMPONENT_NAME,
                                        Content.INTERFACE_NAME, null
                                    ) as? IOpenSmartECommProductDetails)
                                impl?.openSmartECommProductDetailsActivity(
                                    mContext,
                                    p.productId,
                                    ""
                                ) ?: kotlin.run {
                                    BaseToast.getInstance(
                                        mContext,
                                        "暂不支持功能"
                                    ).show()
                                    return@setOnClickListener
                                }
                            }
                        }
                        setText(R.id.tv_shop_name, title.shopName)
                        SpanUtils.with(getView(R.id.tv_cash))
                            .append("¥")
                            .setFontSize(12, true)
                            .append(title.cash)
                            .setFontSize(25, true)
                            .create()
                        setText(R.id.tv_limit_des, title.direction)
                        setText(
                            R.id.tv_get,
                            if (title.isReceive) {
                                when (title.useState) {
                                    "0" -> "立即领取"
                                    "1" -> "  去使用  "
                                    else -> "已经领取"
                                }
                            } else {
                                "立即领取"
                            }
                        )
                        val tv_get = getView(R.id.tv_get) as TextView
                        if (!title.isReceive) {
                            tv_get.isEnabled = true
                            tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                        } else {
                            when (title.useState) {
                                "0" -> {
                                    tv_get.isEnabled = true
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                "1" -> {
                                    tv_get.isEnabled = true
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                else -> {
                                    tv_get.isEnabled = false
                                    tv_get.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23)
                                }
                            }
                        }
                    }
                }
            }
            // Clicks on the button go to the owner's child-click listener for both row types. A
            // disabled button gets no clicks.
            this.addOnClickListener(R.id.tv_get)

        }
    }

}
