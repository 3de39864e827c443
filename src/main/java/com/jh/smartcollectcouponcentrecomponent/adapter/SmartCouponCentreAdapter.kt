/*
 * Binds coupon rows in one of two layouts. Type 1 shows one product's picture and name beside the
 * coupon. Any other type shows a row of thumbnails, one per coupon product, each opening that
 * product's detail page. Both layouts fill the same amount text, limit text and claim button,
 * whose label, enabled state and background follow isReceive and useState. Picture sizes are
 * fractions of the width passed to the constructor, computed lazily once. The claim button is
 * registered as a child click target, so taps on it reach whatever item-child listener is set on
 * the adapter elsewhere.
 */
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

class SmartCouponCentreAdapter(
    val mContext: Activity,
    val mList: MutableList<Item>,
    width: Int
) :
    BaseMultiItemQuickAdapter<Item, BaseViewHolder>(mList) {

    /**
     * Thumbnail side for type 1 rows is 26.7% of width. For a width of 1080 it is 288.36, which is
     * truncated to 288 where it is applied.
     */
    private val singleSize by lazy { width * 0.267 }
    /**
     * Thumbnail side for the other layout: 1080 × 0.187 = 201.96, applied as 201.
     */
    private val moreSize by lazy { width * 0.187 }

    /**
     * Maps each Item's item type to a layout. The base adapter picks the layout from the item, and
     * convert branches on the same numbers.
     */
    init {
        addItemType(1, R.layout.lay_smart_collect_coupon_centre_single)
        addItemType(2, R.layout.lay_smart_collect_coupon_centre_more)
    }

    /**
     * A null holder binds nothing. A null item skips all filling, but the claim button is still
     * registered for clicks.
     */
    override fun convert(helper: BaseViewHolder?, item: Item?) {
        helper?.apply {
            when (getItemViewType()) {
                1 -> {
                    // The image and the divider v_line1 both get the singleSize height so they
                    // line up, and the image is square.
                    val ivImg = getView<ImageView>(R.id.iv_img)
                    var layoutParams = ivImg.layoutParams
                    layoutParams.width = singleSize.toInt()
                    layoutParams.height = singleSize.toInt()
                    val vLine = getView<View>(R.id.v_line1)
                    layoutParams = vLine.layoutParams
                    layoutParams.height = singleSize.toInt()
                    item?.apply {
                        // Only the first product is shown. With an empty or null list, the picture
                        // and name views are left as they are.
                        if (!item.couponProducts.isNullOrEmpty()) {
                            JHImageLoader.with(mContext)
                                .url(item.couponProducts[0].productPic)
                                .rectRoundCorner(6).into(ivImg)
                            setText(R.id.tv_info, item.couponProducts[0].productName)
                        }
                        // The amount text is built as a small currency sign followed by the cash
                        // value in a larger size.
                        SpanUtils.with(getView(R.id.tv_cash))
                            .append("¥")
                            .setFontSize(12, true)
                            .append(item.cash)
                            .setFontSize(25, true)
                            .create()
                        setText(R.id.tv_limit_des, item.direction)
                        // The label depends on state. Not received, or received with useState "0",
                        // gives the first label. Received with "1" gives the second. Received with
                        // any other value, such as "2", gives the third.
                        setText(
                            R.id.tv_get,
                            if (item.isReceive) {
                                when (item.useState) {
                                    "0" -> "立即领取"
                                    "1" -> "  去使用  "
                                    else -> "已经领取"
                                }
                            } else {
                                "立即领取"
                            }
                        )
                        val tvGet = getView<TextView>(R.id.tv_get)
                        // The enabled state follows the label logic: only received coupons whose
                        // useState is neither "0" nor "1" are disabled and greyed. A disabled view
                        // does not report clicks.
                        if (!item.isReceive) {
                            tvGet.isEnabled = true
                            tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                        } else {
                            when (item.useState) {
                                "0" -> {
                                    tvGet.isEnabled = true
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                "1" -> {
                                    tvGet.isEnabled = true
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                else -> {
                                    tvGet.isEnabled = false
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23)
                                }
                            }
                        }
                    }
                }
                else -> {
                    item?.apply {
                        val llAddView = getView<LinearLayout>(R.id.ll_add_view)
                        // The container is emptied first because the holder may be reused for
                        // another coupon. Otherwise thumbnails from the previous binding would
                        // remain beside the new ones.
                        llAddView.removeAllViews()
                        for (product in item.couponProducts) {
                            // Inflated without a parent; the view gets its layout params when
                            // added to llAddView below.
                            val picView = LayoutInflater.from(mContext)
                                .inflate(R.layout.lay_smart_collect_coupon_centre_more_pic, null)

                            val ivImg = picView.findViewById<ImageView>(R.id.iv_img)
                            // Makes a square thumbnail of side moreSize on the params the image
                            // has inside its own inflated layout.
                            val layoutParams = ivImg.layoutParams
                            layoutParams.width = moreSize.toInt()
                            layoutParams.height = moreSize.toInt()
                            JHImageLoader.with(mContext).url(product.productPic).rectRoundCorner(6)
                                .into(ivImg)

                            val tvPrice = picView.findViewById<TextView>(R.id.tv_price)
                            tvPrice.text = "¥${product.productPrice}"

                            llAddView.addView(picView)

                            // Each listener captures its own product, so a tap opens that
                            // product's details.
                            picView.setOnClickListener {
                                /**
                                 * 打开商品详情
                                 */
                                val impl = (ImplerControl.getInstance()
                                    .getImpl(
                                        Content.COMPONENT_NAME,
                                        Content.INTERFACE_NAME, null
                                    ) as? IOpenSmartECommProductDetails)
                                // When impl is null, because the detail component is absent or of
                                // another type, the elvis branch shows a toast instead.
                                impl?.openSmartECommProductDetailsActivity(
                                    mContext,
                                    product.productId,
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
                        // From here the type 1 amount, limit and claim button logic is repeated,
                        // so a change to one branch needs the same change in the other.
                        setText(R.id.tv_shop_name, item.shopName)
                        SpanUtils.with(getView(R.id.tv_cash))
                            .append("¥")
                            .setFontSize(12, true)
                            .append(item.cash)
                            .setFontSize(25, true)
                            .create()
                        setText(R.id.tv_limit_des, item.direction)
                        setText(
                            R.id.tv_get,
                            if (item.isReceive) {
                                when (item.useState) {
                                    "0" -> "立即领取"
                                    "1" -> "  去使用  "
                                    else -> "已经领取"
                                }
                            } else {
                                "立即领取"
                            }
                        )
                        val tvGet = getView<TextView>(R.id.tv_get)
                        if (!item.isReceive) {
                            tvGet.isEnabled = true
                            tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                        } else {
                            when (item.useState) {
                                "0" -> {
                                    tvGet.isEnabled = true
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                "1" -> {
                                    tvGet.isEnabled = true
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_f76b2d_corner_23)
                                }
                                else -> {
                                    tvGet.isEnabled = false
                                    tvGet.setBackgroundResource(R.drawable.shape_solid_99a0b6_corner_23)
                                }
                            }
                        }
                    }
                }
            }
            // This call sits outside the type branches, so the claim button of every row is
            // registered whatever its layout.
            this.addOnClickListener(R.id.tv_get)

        }
    }

}
