/*
 * A ListView adapter that holds its own list, never null, which setNewData replaces as a whole
 * before redrawing. getView reuses convertView when given one but looks every child up by id on
 * each call, since no holder is kept. The shop's coupons and products are flattened into a single
 * text block.
 */
package com.jh.smartecommercehomecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.bean.MapRecommendStoreGoods;
import com.jh.smartecommercehomecomponent.bean.SmartMapRecommendShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby shops: name, address, distance, tag, and the shop's coupons and recommended goods.
 */
public class SmartMapRecommendShopAdapter extends BaseAdapter {
    /**
     * Never null, because the constructor and setNewData both swap null for an empty list.
     */
    private List<SmartMapRecommendShopBean> data;
    private final Context context;

    public SmartMapRecommendShopAdapter(List<SmartMapRecommendShopBean> data, Context context) {
        this.data = data == null ? new ArrayList<>() : data;
        this.context = context;
    }

    /**
     * Returns the live list; edits to it show only after notifyDataSetChanged.
     */
    public List<SmartMapRecommendShopBean> getData() {
        return data;
    }

    public void setNewData(List<SmartMapRecommendShopBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setNewData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row; every field is set below, so no text from an earlier shop stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.lay_map_recommend_shop_item, parent, false);
        SmartMapRecommendShopBean shop = data.get(position);
        ((TextView) row.findViewById(R.id.tv_shop_name)).setText(shop.getShopName());
        ((TextView) row.findViewById(R.id.tv_shop_address)).setText(shop.getShopAddress());
        ((TextView) row.findViewById(R.id.tv_shop_distance)).setText(shop.getShopDistance());
        ((TextView) row.findViewById(R.id.tv_shop_tag)).setText(shop.getTag());
        // Coupons come first, then products. One coupon "A" and one product "B" at "9.9" build
        // "[券] A\nB  ¥9.9\n", and the trim removes the last newline.
        StringBuilder goods = new StringBuilder();
        // Either list may be null; a shop with neither shows an empty block.
        if (shop.getCoupons() != null) {
            for (MapRecommendStoreGoods.DiscountsBean coupon : shop.getCoupons()) {
                goods.append("[券] ").append(coupon.getName()).append('\n');
            }
        }
        if (shop.getProducts() != null) {
            for (MapRecommendStoreGoods.ProductsBean product : shop.getProducts()) {
                goods.append(product.getName()).append("  ¥").append(product.getPrice()).append('\n');
            }
        }
        ((TextView) row.findViewById(R.id.tv_shop_goods)).setText(goods.toString().trim());
        return row;
    }
}
