/*
 * BaseQuickAdapter inflates lay_home_product_item for each row and calls convert with that row's
 * item. The cart icon is registered as a child view, so a tap on it goes to the item-child click
 * listener rather than the row click.
 */
package com.jh.smartecommercehomecomponent.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;

import java.util.List;

/**
 * A home tab's products, two to a row: picture, name, price and the cart button (a child click).
 */
public class HomeProductListAdapter extends BaseQuickAdapter<ProductListBean.ItemsBean, BaseViewHolder> {
    /**
     * Used only to start image loads.
     */
    private final Context context;

    public HomeProductListAdapter(List<ProductListBean.ItemsBean> data, Context context) {
        super(R.layout.lay_home_product_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ItemsBean item) {
        JHImageLoader.with(context).url(item.getPicture()).into(helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
        // The price is shown as text, prefixed by the yuan sign.
        helper.setText(R.id.tv_price, "¥" + item.getDiscountPrice());
        // Registered again on every bind; the library sends the tap to OnItemChildClickListener
        // with the row position.
        helper.addOnClickListener(R.id.iv_add_cart);
    }
}
