/*
 * Has getters only, so it is filled from the goods reply and never changed in code. Its nested
 * DiscountsBean and ProductsBean are also the element types SmartMapRecommendShopBean holds, which
 * lets a reply's lists move across as they are. The shop adapter reads coupon names and product
 * names and prices.
 */
package com.jh.smartecommercehomecomponent.bean;

import java.util.List;

/**
 * A shop's recommended goods and coupons, in the order of the shops asked for.
 */
public class MapRecommendStoreGoods {
    private String id;
    private String tag;
    /**
     * May be null; the adapter checks for that before looping.
     */
    private List<DiscountsBean> discounts;
    private List<ProductsBean> products;

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public List<DiscountsBean> getDiscounts() {
        return discounts;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /** A coupon of the shop. */
    public static class DiscountsBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** A recommended product of the shop. */
    public static class ProductsBean {
        private String name;
        /**
         * Kept as text and shown as given after the yuan sign.
         */
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
