/*
 * Binds each product row in a product list: it sizes the image from the width given by the caller,
 * loads the picture, and lays out the promotion tags, name, prices and an add-to-cart button. Rows
 * are recycled, so each branch in convert sets the visibility and content of every view it touches
 * for both cases.
 */
package com.jh.smartecommproclassifycomponent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.qgp.utils.HandleSmartViewHelperKt;
import com.jh.qgp.utils.ViewUtils;
import com.jh.smartecommproclassifycomponent.R;
import com.jh.smartecommproclassifycomponent.bean.SmartECommProListBean;
import com.jh.util.DensityUtil;

import java.util.List;

public class SmartECommProListAdapter extends BaseQuickAdapter<SmartECommProListBean.ItemsBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Base width in pixels from the caller; both the image side and the tag area width are derived
     * from it.
     */
    private int width;
    private int imgSize;

    public SmartECommProListAdapter(List<SmartECommProListBean.ItemsBean> data, Context context, int width) {
        super(R.layout.lay_smart_ecomm_pro_list, data);
        this.mContext = context;
        this.width = width;
        // The image side is 21.3% of the width, truncated: a width of 1080 gives 230.04, which
        // becomes 230 px.
        imgSize = (int) (width * 0.213);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartECommProListBean.ItemsBean item) {

        ViewUtils.setViewSize(helper.getView(R.id.ll_img), imgSize, imgSize);

        ImageView ivImage = helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        ivImage.setLayoutParams(layoutParams);

        JHImageLoader.with(mContext)
                .url(item.getPicture())
                .rectRoundCorner(6)
                .into(ivImage);
        TextView textView = helper.getView(R.id.tv_info);

        LinearLayout discountTags = helper.getView(R.id.ll_discount_tags);
        // Cleared on every bind, since a recycled row may still hold tag views from an earlier
        // item.
        discountTags.removeAllViews();
        if (item.getDiscountTags() != null && item.getDiscountTags().size() > 0) {
            textView.setLines(1);
            discountTags.setVisibility(View.VISIBLE);
            // The tag area is 75% of the width minus the image side minus 40dp. With width 1080,
            // imgSize 230 and density 3, that is 810 − 230 − 120 = 460 px. With tags the name gets
            // one line; without tags it gets two.
            View promotionView = HandleSmartViewHelperKt.getSmartPromotionAdapter(mContext,
                    item.getDiscountTags(), width * 0.75 - imgSize - DensityUtil.dip2px(mContext,40));
            discountTags.addView(promotionView);
        } else {//显示2行
            discountTags.setVisibility(View.GONE);
            textView.setLines(2);
        }

        textView.setText(item.getName());

        if (TextUtils.isEmpty(item.getDiscountPriceName())) {
            helper.setVisible(R.id.tv_discount_price_name, false);
            // The text is cleared as well as hidden, so a recycled row keeps no old label; the two
            // trailing spaces in the other branch separate the label from the price.
            helper.setText(R.id.tv_discount_price_name, "");
        } else {
            helper.setVisible(R.id.tv_discount_price_name, true);
            helper.setText(R.id.tv_discount_price_name, item.getDiscountPriceName() + "  ");
        }
        TextView discountPriceText = helper.getView(R.id.tv_discount_price);
        ViewUtils.handlePrice(discountPriceText, item.getCouponPrice(), item.getCouponRemainPrice(), item.getExchangePrice(), item.getDiscountPrice(), 15, 12, 12);

        TextView marketText = helper.getView(R.id.tv_market_price);

        if (!TextUtils.isEmpty(item.getMarketPrice())) {
            marketText.setVisibility(View.VISIBLE);
            marketText.setText("¥" + item.getMarketPrice());
            marketText.setPaintFlags(marketText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//文字中间加横线
        } else {
            // INVISIBLE rather than GONE keeps the market price's space, so the row layout does
            // not shift.
            marketText.setVisibility(View.INVISIBLE);
        }

        // In this adapter library, setGone with true makes the view visible. The cart button shows
        // when the item has several SKUs or the cart is not disabled.
        if (item.isIsMultiSku() || !item.isDisableCar()) {
            helper.setGone(R.id.iv_add_cart, true);
            //库存小于起订量时购物车置灰不可点
            if (item.getStock() < item.getMiniOrderQuantity()) {
                helper.setImageResource(R.id.iv_add_cart, R.drawable.icon_smart_ecomm_add_cart_no);
                helper.setVisible(R.id.tv_tip, true);
                helper.getView(R.id.iv_add_cart).setEnabled(false);
            } else {
                helper.setImageResource(R.id.iv_add_cart, R.drawable.icon_smart_ecomm_add_cart);
                // Clicks reach the adapter's child-click listener only in this branch, when stock
                // covers the minimum order quantity.
                helper.addOnClickListener(R.id.iv_add_cart);
                helper.setVisible(R.id.tv_tip, false);
                helper.getView(R.id.iv_add_cart).setEnabled(true);
            }
        } else {
            helper.setGone(R.id.iv_add_cart, false);
            helper.setVisible(R.id.tv_tip, false);
        }
    }
}
