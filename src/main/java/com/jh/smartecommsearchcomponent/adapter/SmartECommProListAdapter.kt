/*
 * Shows a list of product items in a RecyclerView, laid out either as rows or as a grid, or as a
 * single "no results" placeholder. The adapter's viewType field alone decides the layout, because
 * getItemViewType returns it for every position and onCreateViewHolder reads its layout choice
 * through that method. Items live in a private list, filled from the constructor and later changed
 * only through addData, setNewData and clearData, each of which notifies the RecyclerView. Binding
 * fills image, name, tags, prices and shop name. It also wires item, shop and add-to-cart clicks:
 * the cart path calls SmartECommAddCartUtils and posts a HandleSmartShopCartNumEvent on success.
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

import androidx.recyclerview.widget.RecyclerView

import com.jh.app.util.BaseToast
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.event.HandleSmartShopCartNumEvent
import com.jh.qgp.net.SmartECommAddCartUtils
import com.jh.qgp.utils.ViewUtils
import com.jh.qgp.utils.getSmartPromotionAdapter
import com.jh.qgp.utils.smartBuriedPoint
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.bean.Item
import com.jh.smartecommshopinterface.callback.IOpenSmartECommShop
import com.jh.util.DensityUtil

/**
 * width is the basis for both image sizes and for the width passed to the promotion-tag view, so
 * it should be the width the list is drawn in; mOnItemClick receives the bound position and the
 * item's id.
 */
class SmartECommProListAdapter(
    var data: MutableList<Item>,
    val mContext: Context,
    val width: Int,
    var viewType: Int = 1,
    val mOnItemClick: (position: Int, proId: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that every count, bind and mutation reads; the constructor's data is copied
     * into it at creation, so later changes to that outer list are not seen.
     */
    private val mList = mutableListOf<Item>()
    private val inflater by lazy { LayoutInflater.from(mContext) }
    /**
     * Square image side in row mode, as a Double; for example, width 1080 gives 302.4.
     */
    private val lineImgSize by lazy { width * 0.28 }
    /**
     * Square image side in grid mode; width 1080 gives 489.24.
     */
    private val gridImgSize by lazy { width * 0.453 }

    /**
     * Copies the constructor list so the adapter starts with those items without a notify call,
     * since no views are bound yet.
     */
    init {
        mList.clear()
        if (data.isNotEmpty()) {
            mList.addAll(data)
        }
    }

    /**
     * Caches the row layout's child views so binding does not look them up again on each recycle.
     */
    class LineViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_img: ImageView =
            v.findViewById(R.id.iv_img_line)
        val tv_info: TextView =
            v.findViewById(R.id.tv_info_line)
        val tv_market_price: TextView =
            v.findViewById(R.id.tv_market_price_line)
        val tv_price: TextView =
            v.findViewById(R.id.tv_price_line)
        val tv_shop: TextView =
            v.findViewById(R.id.tv_shop_line)
        val iv_add_cart: ImageView =
            v.findViewById(R.id.iv_add_cart_line)
        val tv_discount_price_name: TextView =
            v.findViewById(R.id.tv_discount_price_name_line)
        val ll_discount_tags: LinearLayout =
            v.findViewById(R.id.ll_discount_tags_line)
    }

    /**
     * Same set of views as the row holder, found by the grid layout's ids.
     */
    class GridViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_img: ImageView =
            v.findViewById(R.id.iv_img_grid)
        val tv_info: TextView =
            v.findViewById(R.id.tv_info_grid)
        val tv_market_price: TextView =
            v.findViewById(R.id.tv_market_price_grid)
        val tv_price: TextView =
            v.findViewById(R.id.tv_price_grid)
        val tv_shop: TextView =
            v.findViewById(R.id.tv_shop_grid)
        val iv_add_cart: ImageView =
            v.findViewById(R.id.iv_add_cart_grid)
        val tv_discount_price_name: TextView =
            v.findViewById(R.id.tv_discount_price_name_grid)
        val ll_discount_tags: LinearLayout =
            v.findViewById(R.id.ll_discount_tags_grid)
    }

    /**
     * Holder for the single placeholder row shown when viewType is 3.
     */
    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iv_empty_img: ImageView =
            v.findViewById(R.id.iv_empty_img)
        val tv_empty_text: TextView =
            v.findViewById(R.id.tv_empty_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The argument here is the view type RecyclerView passes in, but getItemViewType ignores
        // its argument, so the layout is chosen by the current viewType field: 1 inflates the row
        // layout, 2 the grid layout, anything else the empty layout.
        val viewType1 = getItemViewType(viewType)
        return when (viewType1) {
            1 -> {
                val v = inflater.inflate(
                    R.layout.lay_smart_ecomm_search_line_pro_list,
                    parent,
                    false
                )
                LineViewHolder(v)
            }
            2 -> {
                val v = inflater.inflate(
                    R.layout.lay_smart_ecomm_search_grid_pro_list,
                    parent,
                    false
                )
                GridViewHolder(v)
            }
            else -> {
                val v = inflater.inflate(
                    R.layout.lay_empty_data,
                    parent,
                    false
                )
                EmptyViewHolder(v)
            }
        }
    }

    /**
     * Holders are recycled, so every branch sets each view's visibility, text and listeners again,
     * even when a value is missing; otherwise a previous item's state would show through.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> {//线性
                val item = mList[position]
                val h = holder as LineViewHolder
                // Forces the image to the computed square before loading, so rows keep one height
                // while the picture is still loading.
                ViewUtils.setViewSize(h.iv_img, lineImgSize, lineImgSize)
                JHImageLoader.with(mContext)
                    .url(item.picture)
                    .rectRoundCorner(6)
                    .into(h.iv_img)
                // Tags from the item this holder showed before are removed first; without this,
                // each rebind would stack another tag view.
                h.ll_discount_tags.removeAllViews()
                // With no tags the name may use two lines; with tags it is cut to one, so the tag
                // row fits in the same space.
                if (item.discountTags.isNullOrEmpty()) {
                    h.ll_discount_tags.visibility = View.GONE
                    h.tv_info.setLines(2)
                } else {
                    h.ll_discount_tags.visibility = View.VISIBLE
                    h.tv_info.setLines(1)
                    h.ll_discount_tags.addView(
                        getSmartPromotionAdapter(
                            mContext,
                            item.discountTags,
                            width - lineImgSize - DensityUtil.dip2px(mContext, 35f)
                        )
                    )
                }
                h.tv_info.text = item.name
                // In row mode a missing market price is INVISIBLE, so it keeps its space and the
                // layout does not shift; grid mode uses GONE instead.
                if (item.marketPrice == null) {
                    h.tv_market_price.visibility = View.INVISIBLE
                } else {
                    h.tv_market_price.visibility = View.VISIBLE
                    h.tv_market_price.text = "¥${item.marketPrice}"
                    // The strike-through flag is ORed in so other paint flags stay set; the null
                    // branch leaves it alone because that view is hidden there.
                    h.tv_market_price.paintFlags =
                        h.tv_market_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // Text is cleared as well as hidden, so a recycled view does not keep the old
                // label; a non-blank name gets two trailing spaces before the price.
                if (item.discountPriceName.isNullOrBlank()) {
                    h.tv_discount_price_name.visibility = View.INVISIBLE
                    h.tv_discount_price_name.text = ""
                } else {
                    h.tv_discount_price_name.visibility = View.VISIBLE
                    h.tv_discount_price_name.text = "${item.discountPriceName}  "
                }
                // The price text is built by handlePrice from the four price fields; the three
                // trailing numbers are 15, 12, 12 here and 12, 10, 10 in grid mode.
                ViewUtils.handlePrice(
                    h.tv_price,
                    item.couponPrice,
                    item.couponRemainPrice,
                    item.exchangePrice,
                    item.discountPrice,
                    15,
                    12,
                    12
                )
                h.tv_shop.text = item.shopName
                // The position is captured at bind time; addData only appends, so positions of
                // rows already bound stay correct.
                holder.itemView.setOnClickListener {
                    mOnItemClick.invoke(position, item.id)
                }
                h.tv_shop.setOnClickListener {
                    // The shop module is looked up by name at click time; the safe cast yields
                    // null when no implementation is registered or it has another type, and a
                    // toast is shown instead.
                    val iSmartECommShop =
                        ImplerControl.getInstance().getImpl("SmartECommShop", "ISmartECommShop", null)
                                as? IOpenSmartECommShop
                    if (iSmartECommShop != null) {
                        iSmartECommShop.openSmartECommShopHome(mContext, item.shopId)
                    } else {
                        BaseToast.getInstance(mContext, "暂不支持功能").show()
                    }
                    // The tracking event is sent whether or not the shop page could be opened.
                    smartBuriedPoint(pageId = "page_sousuo", eventId = "click_btn_dianpu")
                }
                // The cart button shows for multi-SKU items or items whose cart is not disabled,
                // and is GONE otherwise.
                if (item.isMultiSku || !item.disableCar) {
                    h.iv_add_cart.visibility = View.VISIBLE
                    // The button is disabled with the "no" icon when stock cannot cover the
                    // minimum order, e.g. stock 0 and miniOrderQuantity 1. A listener left from an
                    // earlier bind is not replaced here; being disabled keeps it from firing.
                    if (item.stock < item.miniOrderQuantity) {
                        h.iv_add_cart.isEnabled = false
                        h.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                    } else {
                        h.iv_add_cart.isEnabled = true
                        h.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                        h.iv_add_cart.setOnClickListener {
                            if (!item.isMultiSku && item.disableCar) {
                                BaseToast.getInstance(mContext, "仅支持立即购买").show()
                            } else {
                                // miniOrderQuantity is passed in both the fourth and the seventh
                                // argument.
                                SmartECommAddCartUtils.addSmartECommAddCart(
                                    mContext,
                                    item.isMultiSku,
                                    item.id,
                                    item.miniOrderQuantity,
                                    null,
                                    item.picture,
                                    item.miniOrderQuantity,
                                    object : ICallBack<Boolean> {
                                        // Only a true result posts the cart-count event; false
                                        // does nothing.
                                        override fun success(obj: Boolean) {
                                            if (obj) {
                                                EventControler.getDefault().post(
                                                    HandleSmartShopCartNumEvent(
                                                        -1, "2"
                                                    )
                                                )
                                            }
                                        }

                                        // Failures are ignored: no message is shown and the cart
                                        // count is not updated.
                                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {

                                        }
                                    })
                            }
                        }
                    }
                } else {
                    h.iv_add_cart.visibility = View.GONE
                }
            }
            2 -> {//网格
                val item = mList[position]
                val h = holder as GridViewHolder
                ViewUtils.setViewSize(h.iv_img, gridImgSize, gridImgSize)
                JHImageLoader.with(mContext)
                    .url(item.picture)
                    .rectRoundCorner(6)
                    .into(h.iv_img)
                h.ll_discount_tags.removeAllViews()
                // Unlike row mode, the name's line count is not changed here, so it keeps whatever
                // the grid layout sets.
                if (item.discountTags.isNullOrEmpty()) {
                    h.ll_discount_tags.visibility = View.GONE
                } else {
                    h.ll_discount_tags.visibility = View.VISIBLE
                    h.ll_discount_tags.addView(
                        getSmartPromotionAdapter(
                            mContext,
                            item.discountTags,
                            gridImgSize - DensityUtil.dip2px(mContext, 10f)
                        )
                    )
                }
                h.tv_info.text = item.name
                // GONE removes the market-price line entirely in grid cells, so cells without it
                // are shorter.
                if (item.marketPrice == null) {
                    h.tv_market_price.visibility = View.GONE
                } else {
                    h.tv_market_price.visibility = View.VISIBLE
                    h.tv_market_price.text = "¥${item.marketPrice}"
                    h.tv_market_price.paintFlags =
                        h.tv_market_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                if (item.discountPriceName.isNullOrBlank()) {
                    h.tv_discount_price_name.visibility = View.INVISIBLE
                    h.tv_discount_price_name.text = ""
                } else {
                    h.tv_discount_price_name.visibility = View.VISIBLE
                    h.tv_discount_price_name.text = "${item.discountPriceName}  "
                }
                ViewUtils.handlePrice(
                    h.tv_price,
                    item.couponPrice,
                    item.couponRemainPrice,
                    item.exchangePrice,
                    item.discountPrice,
                    12,
                    10,
                    10
                )
                h.tv_shop.text = item.shopName
                // Click, shop and cart wiring below matches row mode; only the holder type
                // differs.
                holder.itemView.setOnClickListener {
                    mOnItemClick.invoke(position, item.id)
                }
                h.tv_shop.setOnClickListener {
                    val iSmartECommShop =
                        ImplerControl.getInstance().getImpl("SmartECommShop", "ISmartECommShop", null)
                                as? IOpenSmartECommShop
                    if (iSmartECommShop != null) {
                        iSmartECommShop.openSmartECommShopHome(mContext, item.shopId)
                    } else {
                        BaseToast.getInstance(mContext, "暂不支持功能").show()
                    }
                    smartBuriedPoint(pageId = "page_sousuo", eventId = "click_btn_dianpu")
                }
                if (item.isMultiSku || !item.disableCar) {
                    h.iv_add_cart.visibility = View.VISIBLE
                    if (item.stock < item.miniOrderQuantity) {
                        h.iv_add_cart.isEnabled = false
                        h.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart_no)
                    } else {
                        h.iv_add_cart.isEnabled = true
                        h.iv_add_cart.setImageResource(R.drawable.icon_smart_ecomm_add_cart)
                        h.iv_add_cart.setOnClickListener {
                            if (!item.isMultiSku && item.disableCar) {
                                BaseToast.getInstance(mContext, "仅支持立即购买").show()
                            } else {
                                SmartECommAddCartUtils.addSmartECommAddCart(
                                    mContext,
                                    item.isMultiSku,
                                    item.id,
                                    item.miniOrderQuantity,
                                    null,
                                    item.picture,
                                    item.miniOrderQuantity,
                                    object : ICallBack<Boolean> {
                                        override fun success(obj: Boolean) {
                                            if (obj) {
                                                EventControler.getDefault().post(
                                                    HandleSmartShopCartNumEvent(
                                                        -1, "2"
                                                    )
                                                )
                                            }
                                        }

                                        override fun fail(errMsg: String?, isNoNetWork: Boolean) {

                                        }
                                    })
                            }
                        }
                    }
                } else {
                    h.iv_add_cart.visibility = View.GONE
                }
            }
            else -> {
                // Reached for any viewType other than 1 or 2; it binds fixed image and text and
                // does not read mList, so it works when the list is empty.
                val h = holder as EmptyViewHolder
                h.iv_empty_img.setImageResource(R.drawable.icon_online_retailer_no_data1)
                h.tv_empty_text.text = "抱歉，没有找到商品"
            }
        }
    }

    /**
     * viewType 3 always gives exactly one row for the placeholder, whatever mList holds. Any other
     * value gives one row per item.
     */
    override fun getItemCount(): Int {
        return if (viewType == 3) 1 else mList.size
    }

    /**
     * Every position gets the same type. Changing the viewType field does not notify anything, so
     * the caller must trigger a full refresh for rows to be rebuilt with the new layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Appends a page of items and notifies only the new range.
     */
    fun addData(data: List<Item>) {
        // The old size is read before addAll so it marks where the new rows start; 20 existing
        // plus 10 new gives notifyItemRangeInserted(20, 10). An empty list sends no notify.
        val index = mList.size
        if (data.isNotEmpty()) {
            mList.addAll(data)
            notifyItemRangeInserted(index, data.size)
        }
    }

    /**
     * Replaces all items and always refreshes, even when the new list is empty, so the old rows
     * are removed.
     */
    fun setNewData(data: List<Item>) {
        mList.clear()
        if (data.isNotEmpty()) {
            mList.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the list and refreshes; with viewType 3 the count stays 1, so the placeholder still
     * shows.
     */
    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }
}
