/*
 * Shows a product list in a RecyclerView as rows, as a grid, or as a single empty-state
 * placeholder, chosen by the adapter-wide viewType field. The adapter keeps its own copy of the
 * items in mList, which addData, setNewData and clearData change before notifying the
 * RecyclerView. onBindViewHolder fills a recycled holder from one item: image, promotion tags,
 * name, struck-through market price, discount label, price and an add-to-cart button. Row taps go
 * to the mOnItemClick callback, and cart taps go to SmartECommAddCartUtils, which posts a
 * cart-count event when it reports success.
 */
package com.jh.smartecommproclassifycomponent.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jh.app.util.BaseToast
import com.jh.eventControler.EventControler
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.event.HandleSmartShopCartNumEvent
import com.jh.qgp.net.SmartECommAddCartUtils
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getSmartPromotionAdapter
import com.jh.smartecommproclassifycomponent.R
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean
import com.jh.util.DensityUtil

/**
 * 自定义商品列表适配器
 */
class SmartECommClassifyProListAdapter(
        var data: List<SmartECommProListBean.ItemsBean>,
        val mContext: Context,
        val width: Int, // 用于计算图片尺寸的宽度
        var viewType: Int = 1, // 布局样式 1:卡片列表布局   2:卡片网格布局   3:空数据
        val mOnItemClick: (position: Int, id: String) -> Unit // 商品点击事件回调
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the items. The constructor's data list is only copied in init, so
     * later changes to that list show up only through setNewData or addData.
     */
    private val mList: MutableList<SmartECommProListBean.ItemsBean> = mutableListOf()

    private val inflater by lazy {
        LayoutInflater.from(mContext)
    }

    /**
     * Line image side as a Double fraction of width. For example, width 1080 gives 273.24. It is
     * lazy, so it is computed once for the adapter.
     */
    private val lineImgSize by lazy {
        width * 0.253
    }
    /**
     * Grid image side. For example, width 1080 gives 489.24.
     */
    private val gridImgSize by lazy {
        width * 0.453
    }

    init {
        mList.clear()
        if (data.isNotEmpty()) {
            mList.addAll(data)
        }
    }

    /**
     * The layout comes from the viewType field, because getItemViewType ignores its argument. All
     * holders therefore share one layout, and any value other than 1 or 2 inflates the empty view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (getItemViewType(viewType)) {
            1 -> {
                val itemView = inflater.inflate(R.layout.lay_smart_ecomm_classify_line_pro_list, parent, false)
                LineViewHolder(itemView)
            }
            2 -> {
                val itemView = inflater.inflate(R.layout.lay_smart_ecomm_classify_grid_pro_list, parent, false)
                GridViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.lay_empty_data, parent, false)
                EmptyViewHolder(itemView)
            }
        }
    }

    /**
     * Each branch resets every view it sets, such as tags, visibility, text and listeners, because
     * holders are reused for other items. The empty branch (3) binds nothing.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val bean = mList[position]
                (viewHolder as LineViewHolder).apply {
                    // 图片
                    ViewUtils.setViewSize(iv_img, lineImgSize, lineImgSize)
                    // Images are loaded asynchronously into the recycled ImageView, with rounded
                    // corners of 6.
                    JHImageLoader.with(mContext)
                            .url(bean.picture)
                            .rectRoundCorner(6)
                            .into(iv_img)
                    // 优惠标签
                    ll_discount_tags.removeAllViews()
                    // Clearing the tags first is needed on recycled rows; without it, tags from
                    // earlier items would pile up. With no tags the name may use two lines, and
                    // with tags it is held to one line so the row height stays the same.
                    if (bean.discountTags.isNullOrEmpty()) { // 没有标签 隐藏该区域
                        ll_discount_tags.visibility = View.GONE
                        tv_info.setLines(2)
                    } else {
                        ll_discount_tags.visibility = View.VISIBLE
                        tv_info.setLines(1)
                        // Tag width is the full width less the image side and a dip2px(35f)
                        // margin. With width 1080 that is 1080 − 273.24 − dip2px(35).
                        val tagView = getSmartPromotionAdapter(mContext, bean.discountTags, width - lineImgSize - DensityUtil.dip2px(mContext, 35f))
                        ll_discount_tags.addView(tagView)
                    }
                    // 名称
                    tv_info.text = bean.name
                    // 市场价
                    tv_market_price.text = "¥" + bean.marketPrice
                    // 给价格加上删除线
                    tv_market_price.paint.flags = tv_market_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                    // 优惠描述
                    if (bean.discountPriceName.isNullOrBlank()) {
                        // Uses INVISIBLE, not GONE, so the label keeps its space and the price
                        // stays in place. The text is reset so a recycled row cannot show an old
                        // label.
                        tv_discount_price_name.visibility = View.INVISIBLE
                        tv_discount_price_name.text = ""
                    } else {
                        tv_discount_price_name.visibility = View.VISIBLE
                        tv_discount_price_name.text = "${bean.discountPriceName}  "
                    }
                    // 价格
                    ViewUtils.handlePrice(tv_price, bean.couponPrice, bean.couponRemainPrice, bean.exchangePrice, bean.discountPrice, 15, 12, 12)
                    // Reports the position the row had when it was bound, together with the item
                    // id.
                    viewHolder.itemView.setOnClickListener {
                        mOnItemClick(position, bean.id)
                    }
                    // 仅支持立即购买  不展示购物车按钮
                    if (!bean.isIsMultiSku && bean.isDisableCar) {
                        iv_add_cart.visibility = View.GONE
                    } else {
                        iv_add_cart.visibility = View.VISIBLE
                        // 加入购物车这根据库存数量和起购量进行判断
                        if (bean.stock < bean.miniOrderQuantity) {
                            // Disabled when stock is below the minimum order. For example, stock 2
                            // with miniOrderQuantity 5 gives the grey icon. Setting isEnabled to
                            // false also stops clicks on a listener left over from an earlier bind
                            // of this holder.
                            iv_add_cart.isEnabled = false
                            iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                        } else {
                            iv_add_cart.isEnabled = true
                            iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                            iv_add_cart.setOnClickListener {
                                // 根据商品信息判断能否加入购物车
                                if (!bean.isIsMultiSku && bean.isDisableCar) {
                                    BaseToast.getInstance(mContext, "仅支持立即购买").show()
                                } else {
                                    // Sends the item's SKU flag, id, image and miniOrderQuantity
                                    // (passed in two argument slots) to the cart helper. The
                                    // cart-count event is posted only when the callback reports
                                    // true.
                                    SmartECommAddCartUtils.addSmartECommAddCart(mContext, bean.isIsMultiSku, bean.id, bean.miniOrderQuantity,
                                            null, bean.picture, bean.miniOrderQuantity, object : ICallBack<Boolean> {
                                        override fun success(obj: Boolean) {
                                            if (obj) {
                                                EventControler.getDefault().post(HandleSmartShopCartNumEvent(-1, "2"))
                                            }
                                        }

                                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {

                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // The grid binding follows the line binding. It uses gridImgSize and does not
                // change the name's line count.
                val bean = mList[position]
                (viewHolder as GridViewHolder).apply {
                    // 图片
                    ViewUtils.setViewSize(iv_img, gridImgSize, gridImgSize)
                    JHImageLoader.with(mContext)
                            .url(bean.picture)
                            .rectRoundCorner(6)
                            .into(iv_img)
                    // 优惠标签
                    ll_discount_tags.removeAllViews()
                    if (bean.discountTags.isNullOrEmpty()) { // 没有标签 隐藏该区域
                        ll_discount_tags.visibility = View.GONE
                    } else {
                        ll_discount_tags.visibility = View.VISIBLE
                        // In the grid, tags may span the image width less dip2px(10f). For
                        // example, with width 1080 that is 489.24 − dip2px(10).
                        val tagView = getSmartPromotionAdapter(mContext, bean.discountTags, gridImgSize - DensityUtil.dip2px(mContext, 10f))
                        ll_discount_tags.addView(tagView)
                    }
                    // 名称
                    tv_info.text = bean.name
                    // 市场价
                    tv_market_price.text = "¥" + bean.marketPrice
                    // 给价格加上删除线
                    tv_market_price.paint.flags = tv_market_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
                    // 优惠描述
                    if (bean.discountPriceName.isNullOrBlank()) {
                        tv_discount_price_name.visibility = View.INVISIBLE
                        tv_discount_price_name.text = ""
                    } else {
                        tv_discount_price_name.visibility = View.VISIBLE
                        tv_discount_price_name.text = "${bean.discountPriceName}  "
                    }
                    // 价格
                    ViewUtils.handlePrice(tv_price, bean.couponPrice, bean.couponRemainPrice, bean.exchangePrice, bean.discountPrice, 15, 12, 12)
                    // 事件
                    viewHolder.itemView.setOnClickListener {
                        mOnItemClick(position, bean.id)
                    }
                    // 仅支持立即购买  不展示购物车按钮
                    if (!bean.isIsMultiSku && bean.isDisableCar) {
                        iv_add_cart.visibility = View.GONE
                    } else {
                        iv_add_cart.visibility = View.VISIBLE
                        // 加入购物车这根据库存数量和起购量进行判断
                        if (bean.stock < bean.miniOrderQuantity) {
                            iv_add_cart.isEnabled = false
                            iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                        } else {
                            iv_add_cart.isEnabled = true
                            iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                            iv_add_cart.setOnClickListener {
                                // 根据商品信息判断能否加入购物车
                                if (!bean.isIsMultiSku && bean.isDisableCar) {
                                    BaseToast.getInstance(mContext, "仅支持立即购买").show()
                                } else {
                                    SmartECommAddCartUtils.addSmartECommAddCart(mContext, bean.isIsMultiSku, bean.id, bean.miniOrderQuantity,
                                            null, bean.picture, bean.miniOrderQuantity, object : ICallBack<Boolean> {
                                        override fun success(obj: Boolean) {
                                            if (obj) {
                                                EventControler.getDefault().post(HandleSmartShopCartNumEvent(-1, "2"))
                                            }
                                        }

                                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {

                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds its child views once, when the holder is created, so each bind reuses them without
     * further lookups.
     */
    class LineViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_img: ImageView = v.findViewById(R.id.iv_img_line) // 商品图片
        val tv_info: TextView = v.findViewById(R.id.tv_info_line) // 商品名称
        val tv_market_price: TextView = v.findViewById(R.id.tv_market_price_line) // 市场价
        val tv_price: TextView = v.findViewById(R.id.tv_price_line) // 商品价格
        val iv_add_cart: ImageView = v.findViewById(R.id.iv_add_cart_line) // 加入购物车按钮
        val tv_discount_price_name: TextView = v.findViewById(R.id.tv_discount_price_name_line) // 优惠信息描述
        val ll_discount_tags: LinearLayout = v.findViewById(R.id.ll_discount_tags_line) // 优惠标签
    }

    class GridViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_img: ImageView = v.findViewById(R.id.iv_img_grid) // 商品图片
        val tv_info: TextView = v.findViewById(R.id.tv_info_grid) // 商品名称
        val tv_market_price: TextView = v.findViewById(R.id.tv_market_price_grid) // 市场价
        val tv_price: TextView = v.findViewById(R.id.tv_price_grid) // 商品价格
        val iv_add_cart: ImageView = v.findViewById(R.id.iv_add_cart_grid) // 加入购物车按钮
        val tv_discount_price_name: TextView = v.findViewById(R.id.tv_discount_price_name_grid) // 优惠信息描述
        val ll_discount_tags: LinearLayout = v.findViewById(R.id.ll_discount_tags_grid) // 优惠标签
    }

    /**
     * Holds the inflated empty-data layout. It has no fields because nothing is bound into it.
     */
    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    /**
     * In empty mode the count is always 1, whatever mList holds. In modes 1 and 2 an empty list
     * gives zero rows, so no placeholder appears.
     */
    override fun getItemCount(): Int {
        return if (viewType == 3) {
            1
        } else {
            mList.size
        }
    }

    /**
     * Returns the field and not a per-position value. Changing viewType only takes effect once the
     * RecyclerView re-creates its holders.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    fun addData(data: List<SmartECommProListBean.ItemsBean>) {
        // The old size is taken before appending, so it becomes the start of the inserted range.
        // For example, with 10 items, adding 5 notifies positions 10 to 14. An empty list changes
        // nothing and sends no notification.
        val itemCount = mList.size
        if (data.isNotEmpty()) {
            mList.addAll(data)
            notifyItemRangeInserted(itemCount, data.size)
        }
    }

    fun setNewData(data: List<SmartECommProListBean.ItemsBean>) {
        mList.clear()
        if (data.isNotEmpty()) {
            mList.addAll(data)
        }
        // Notifies even when the new list is empty, so the old rows are cleared from the screen.
        notifyDataSetChanged()
    }

    fun clearData() {
        // In empty mode one placeholder row still shows after clearing, because getItemCount
        // ignores mList there.
        mList.clear()
        notifyDataSetChanged()
    }
}
