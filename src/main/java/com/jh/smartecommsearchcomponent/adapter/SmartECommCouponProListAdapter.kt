/*
 * Shows product search results in a RecyclerView as a line list, a grid, or a single empty-result
 * row, chosen by one adapter-wide viewType rather than per item. The constructor copies data into
 * a private mList, and addData, setNewData and clearData change that list and notify the view;
 * binding reads only mList. Each product row binds image, promotion tags, prices and shop name. It
 * sends item clicks to mOnItemClick, opens the shop through an implementation looked up at click
 * time, and starts add-to-cart with the line or grid callback.
 */
package com.jh.smartecommsearchcomponent.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jh.app.util.BaseToast
import com.jh.component.getImpl.ImplerControl
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.qgp.net.SmartECommAddCartUtils
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getSmartPromotionAdapter
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.bean.ItemX
import com.jh.smartecommshopinterface.callback.IOpenSmartECommShop
import com.jh.util.DensityUtil

/**
 * width is in pixels, since it is combined with dip2px results below; viewType 1 means line rows,
 * 2 grid rows, and 3 the empty view.
 */
class SmartECommCouponProListAdapter(
    var data: List<ItemX>,
    val mContext: Context,
    val width: Int,
    var viewType: Int = 1,
    val mOnItemClick: (/*position: */Int, /*id: */String) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows. The data parameter is read only by init, so later
     * changes to the caller's list show only after addData or setNewData.
     */
    private val mList: MutableList<ItemX> = mutableListOf()

    init {
        mList.clear()
        if (data.isNotEmpty()) {
            mList.addAll(data)
        }
    }

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(mContext)
    }

    /**
     * The line image side is a Double fraction of width, e.g. a width of 1080 gives 302.4;
     * setViewSize and the tag-width sum use it as is.
     */
    private val lineImgSize by lazy {
        width * 0.28
    }

    /**
     * The grid image side, e.g. 1080 * 0.453 = 489.24, which also sets the grid tag width.
     */
    private val gridImgSize by lazy {
        width * 0.453
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view: View
        // getItemViewType ignores its argument and returns the viewType field, so every holder
        // matches the adapter's current mode; any value other than 1 or 2 inflates the empty
        // layout.
        return when (getItemViewType(viewType)) {
            1 -> {
                view = inflater.inflate(R.layout.lay_smart_ecomm_search_line_pro_list, parent, false)
                LineViewHolder(view)
            }
            2 -> {
                view = inflater.inflate(R.layout.lay_smart_ecomm_search_grid_pro_list, parent, false)
                GridViewHolder(view)
            }
            else -> {
                view = inflater.inflate(com.jh.smartecommsearchcomponent.R.layout.lay_empty_data, parent, false)
                EmptyViewHolder(view)
            }

        }
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val item = mList[position]
                val holder = viewHolder as LineViewHolder
                //设置图片大小
                ViewUtils.setViewSize(holder.iv_img, lineImgSize, lineImgSize)
                //商品图片
                JHImageLoader.with(mContext)
                    .url(item.productPic)
                    .rectRoundCorner(6)
                    .into(holder.iv_img)
                //标签
                holder.ll_discount_tags.removeAllViews()
                // Tags are removed above because holders are recycled. With no tags, the tag row
                // collapses and the name gets two lines; with tags, the name is cut to one line to
                // make room for the tag row.
                if (item.discountTags.isNullOrEmpty()) {
                    holder.ll_discount_tags.visibility = View.GONE
                    holder.tv_info.setLines(2)
                } else {
                    holder.ll_discount_tags.visibility = View.VISIBLE
                    //设置到一行
                    holder.tv_info.setLines(1)
                    // Tag width is the row width minus the image and a 35dp margin, e.g. 1080 -
                    // 302.4 - 105 (35dp at density 3) = 672.6 px.
                    val view = getSmartPromotionAdapter(
                        mContext,
                        item.discountTags, width - lineImgSize - DensityUtil.dip2px(mContext, 35f)
                    )
                    holder.ll_discount_tags.addView(view)
                }
                //商品名称
                holder.tv_info.text = item.productName
                //市场价
                if (item.marketPrice == null) {
                    // INVISIBLE keeps the slot's space in the line layout, unlike the GONE used in
                    // the grid branch.
                    holder.tv_market_price.visibility = View.INVISIBLE
                } else {
                    holder.tv_market_price.visibility = View.VISIBLE
                    holder.tv_market_price.text = "¥${item.marketPrice}"
                    // ORing adds strike-through while keeping the view's other paint flags.
                    holder.tv_market_price.paintFlags = holder.tv_market_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                //优惠价格名称
                if (item.discountPriceName.isNullOrBlank()) {
                    holder.tv_discount_price_name.visibility = View.INVISIBLE
                    // The text is cleared as well as hidden so a recycled holder does not keep
                    // another item's label.
                    holder.tv_discount_price_name.text = ""
                } else {
                    holder.tv_discount_price_name.visibility = View.VISIBLE
                    // Two trailing spaces pad the label before whatever follows it.
                    holder.tv_discount_price_name.text = "${item.discountPriceName}  "
                }
                //价格
                ViewUtils.handlePrice(
                    holder.tv_price,
                    item.couponPrice,
                    item.couponRemainPrice,
                    item.exchangePrice,
                    item.productPrice, 15, 12, 12
                )
                //店铺名称
                holder.tv_shop.text = item.appName
                //条目点击
                holder.itemView.setOnClickListener {
                    // The position captured at bind time is reported. addData only appends, so
                    // rows already bound keep valid positions, and setNewData or clearData rebinds
                    // everything.
                    mOnItemClick(position, item.id)
                }
                holder.tv_shop.setOnClickListener {
                    // The shop module is looked up on each click. A missing implementation, or one
                    // that is not an IOpenSmartECommShop, becomes null through as? and shows the
                    // unsupported-feature toast instead.
                    val impl = ImplerControl.getInstance().getImpl("SmartECommShop", "ISmartECommShop", null) as? IOpenSmartECommShop
                    impl?.let {
                        it.openSmartECommShopHome(mContext, item.appId)
                    } ?: BaseToast.getInstance(mContext, "暂不支持功能").show()
                }

                //加购按钮
                if (!item.isMultiSku && item.disableCar) {
                    holder.iv_add_cart.visibility = View.GONE
                } else {
                    holder.iv_add_cart.visibility = View.VISIBLE
                    // Stock below the minimum order quantity, e.g. stock 2 with miniOrderQuantity
                    // 5, disables the button and shows the grey icon; equal values such as 5 and 5
                    // still allow adding.
                    if (item.stock < item.miniOrderQuantity) {
                        //这种情况下，加购按钮不可点是灰色
                        holder.iv_add_cart.isEnabled = false
                        holder.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                    } else {
                        holder.iv_add_cart.isEnabled = true
                        holder.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                        //如果是立即购买
                        holder.iv_add_cart.setOnClickListener {
                            if (!item.isMultiSku && item.disableCar) {
                                BaseToast.getInstance(mContext, "仅支持立即购买").show()
                            } else {
                                // Requests a cart add using the item's minimum order quantity;
                                // LineAddCartCallback posts the cart-count event only when the
                                // result is true.
                                SmartECommAddCartUtils.addSmartECommAddCart(
                                    mContext, item.isMultiSku, item.id, item.miniOrderQuantity, null,
                                    item.productPic, item.miniOrderQuantity, LineAddCartCallback()
                                )
                            }
                        }
                    }
                }
            }
            // The grid branch mirrors the line branch except for image size, tag width, a name
            // line count left to the layout, and a market price that is GONE rather than INVISIBLE
            // when absent.
            2 -> {
                val item = mList[position]
                val holder = viewHolder as GridViewHolder
                //设置图片大小
                ViewUtils.setViewSize(holder.iv_img, gridImgSize, gridImgSize)
                //商品图片
                JHImageLoader.with(mContext)
                    .url(item.productPic)
                    .rectRoundCorner(6)
                    .into(holder.iv_img)
                //标签
                holder.ll_discount_tags.removeAllViews()
                if (item.discountTags.isNullOrEmpty()) {
                    holder.ll_discount_tags.visibility = View.GONE
                } else {
                    holder.ll_discount_tags.visibility = View.VISIBLE
                    // Tag width follows the image width minus 10dp, e.g. 489.24 - 30 (10dp at
                    // density 3) = 459.24 px.
                    val view = getSmartPromotionAdapter(
                        mContext,
                        item.discountTags,
                        gridImgSize - DensityUtil.dip2px(mContext, 10f)
                    )
                    holder.ll_discount_tags.addView(view)
                }
                //商品名称
                holder.tv_info.text = item.productName
                //市场价
                if (item.marketPrice == null) {
                    holder.tv_market_price.visibility = View.GONE
                } else {
                    holder.tv_market_price.visibility = View.VISIBLE
                    holder.tv_market_price.text = "¥${item.marketPrice}"
                    holder.tv_market_price.paintFlags = holder.tv_market_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                //优惠价格名称
                if (item.discountPriceName.isNullOrBlank()) {
                    holder.tv_discount_price_name.visibility = View.INVISIBLE
                    holder.tv_discount_price_name.text = ""
                } else {
                    holder.tv_discount_price_name.visibility = View.VISIBLE
                    holder.tv_discount_price_name.text = "${item.discountPriceName}  "
                }
                //价格
                ViewUtils.handlePrice(
                    holder.tv_price,
                    item.couponPrice,
                    item.couponRemainPrice,
                    item.exchangePrice,
                    item.productPrice, 15, 12, 12
                )
                //店铺名称
                holder.tv_shop.text = item.appName
                //条目点击
                holder.itemView.setOnClickListener {
                    mOnItemClick(position, item.id)
                }
                holder.tv_shop.setOnClickListener {
                    val impl = ImplerControl.getInstance().getImpl("SmartECommShop", "ISmartECommShop", null) as? IOpenSmartECommShop
                    impl?.let {
                        it.openSmartECommShopHome(mContext, item.appId)
                    } ?: BaseToast.getInstance(mContext, "暂不支持功能").show()
                }
                //加购按钮
                if (!item.isMultiSku && item.disableCar) {
                    holder.iv_add_cart.visibility = View.GONE
                } else {
                    holder.iv_add_cart.visibility = View.VISIBLE
                    if (item.stock < item.miniOrderQuantity) {
                        //这种情况下，加购按钮不可点是灰色
                        holder.iv_add_cart.isEnabled = false
                        holder.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                    } else {
                        holder.iv_add_cart.isEnabled = true
                        holder.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                        //如果是立即购买
                        holder.iv_add_cart.setOnClickListener {
                            if (!item.isMultiSku && item.disableCar) {
                                BaseToast.getInstance(mContext, "仅支持立即购买").show()
                            } else {
                                // GridAddCartCallback posts the same event as the line callback
                                // when the result is true.
                                SmartECommAddCartUtils.addSmartECommAddCart(
                                    mContext, item.isMultiSku, item.id, item.miniOrderQuantity, null,
                                    item.productPic, item.miniOrderQuantity, GridAddCartCallback()
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Empty mode shows a fixed no-products image and message and binds no item, so
                // mList is not read here.
                val holder = viewHolder as EmptyViewHolder
                holder.iv_empty_img.setImageResource(com.jh.smartecommsearchcomponent.R.drawable.icon_online_retailer_no_data1)
                holder.tv_empty_text.text = "抱歉，没有找到商品"
            }
        }

    }

    /**
     * Mode 3 always reports one row, so the message shows even when mList has data; other modes
     * show one row per item, which is zero rows when mList is empty.
     */
    override fun getItemCount() = if (viewType != 3) {
        mList.size
    } else {
        1
    }

    /**
     * Returns the same type for every position, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }


    /**
     * Appends and notifies only the new range, e.g. 10 existing rows plus 5 new ones calls
     * notifyItemRangeInserted(10, 5); an empty list changes nothing and sends no notification.
     */
    fun addData(data: List<ItemX>) {
        val fromPosition = mList.size
        if (data.isNotEmpty()) {
            mList.addAll(data)
            notifyItemRangeInserted(fromPosition, data.size)
        }
    }

    /**
     * Replaces all rows and always calls notifyDataSetChanged, even with an empty list, which
     * leaves zero rows outside empty mode.
     */
    fun setNewData(data: List<ItemX>) {
        this.mList.clear()
        if (data.isNotEmpty()) {
            this.mList.addAll(data)
        }
        notifyDataSetChanged()
    }

    //列表
    class LineViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val iv_img = v.findViewById<ImageView>(R.id.iv_img_line)
        val tv_info = v.findViewById<TextView>(R.id.tv_info_line)
        val tv_market_price = v.findViewById<TextView>(R.id.tv_market_price_line)
        val tv_price = v.findViewById<TextView>(R.id.tv_price_line)
        val tv_shop = v.findViewById<TextView>(R.id.tv_shop_line)
        val iv_add_cart = v.findViewById<ImageView>(R.id.iv_add_cart_line)
        val tv_discount_price_name = v.findViewById<TextView>(R.id.tv_discount_price_name_line)
        //多标签
        val ll_discount_tags = v.findViewById<LinearLayout>(R.id.ll_discount_tags_line)
    }

    //网格
    class GridViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val iv_img = v.findViewById<ImageView>(R.id.iv_img_grid)
        val tv_info = v.findViewById<TextView>(R.id.tv_info_grid)
        val tv_market_price = v.findViewById<TextView>(R.id.tv_market_price_grid)
        val tv_price = v.findViewById<TextView>(R.id.tv_price_grid)
        val tv_shop = v.findViewById<TextView>(R.id.tv_shop_grid)
        val iv_add_cart = v.findViewById<ImageView>(R.id.iv_add_cart_grid)
        val tv_discount_price_name = v.findViewById<TextView>(R.id.tv_discount_price_name_grid)
        //多标签
        val ll_discount_tags = v.findViewById<LinearLayout>(R.id.ll_discount_tags_grid)
    }


    class EmptyViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val iv_empty_img = v.findViewById<ImageView>(com.jh.smartecommsearchcomponent.R.id.iv_empty_img)
        val tv_empty_text = v.findViewById<TextView>(com.jh.smartecommsearchcomponent.R.id.tv_empty_text)
    }

    /**
     * Empties the rows and redraws; in mode 3 the single message row still shows, because
     * getItemCount ignores mList there.
     */
    fun clearData() {
        mList.clear()
        notifyDataSetChanged()

    }


}
