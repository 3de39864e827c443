/*
 * Lists shops as text rows and highlights those whose id is in mShopIds. Callers replace that
 * selection through setSelectShopIds, which triggers a full rebind so every visible row's colors
 * are recomputed.
 */
package com.jh.smartecommsearchcomponent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.bean.Shop

class SmartECommShopListAdapter(data: List<Shop>, var mShopIds: List<String>) : BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.lay_smart_ecomm_search_text_item, data) {
    override fun convert(helper: BaseViewHolder, item: Shop) {
        helper.setText(R.id.tv_shop_name, item.name)
        mShopIds?.let {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the highlight of a shop it showed before.
            if (it.contains(item.id)) {
                helper.setBackgroundRes(R.id.tv_shop_name, R.drawable.shape_solid_ffefe8_stroke_f76b2d_corner_40)
                helper.setTextColor(R.id.tv_shop_name, mContext.resources.getColor(R.color.goods_f76b2d))
            } else {
                helper.setBackgroundRes(R.id.tv_shop_name, R.drawable.shape_solid_f4f4f4_corner_40)
                helper.setTextColor(R.id.tv_shop_name, mContext.resources.getColor(R.color.goods_2f3856))
            }
        }
    }

    fun setSelectShopIds(mShopIds: List<String>) {
        this.mShopIds = mShopIds
        notifyDataSetChanged()
    }
}
