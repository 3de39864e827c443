/*
 * Read-only model of a product page. items holds the products, each with its id, name, picture,
 * discount tags, several alternative price strings, stock and ordering flags. No field has a
 * setter, and items is returned as stored, so it may be null.
 */
package com.jh.smartecommproclassifycomponent.bean;

import com.jh.qgp.dto.DiscountTagsBean;

import java.util.List;

/**
 * One page of products.
 */
public class SmartECommProListBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /** One product of the page; prices are display strings. */
    public static class ItemsBean {
        private String id;
        private String name;
        private String picture;
        private List<DiscountTagsBean> discountTags;
        /**
         * All price fields are text, so comparing or adding them needs parsing first.
         */
        private String discountPriceName;
        private String couponPrice;
        private String couponRemainPrice;
        private String exchangePrice;
        private String discountPrice;
        private String marketPrice;
        /**
         * The getter for this field is isIsMultiSku, which keeps the field's own is-prefix.
         */
        private boolean isMultiSku;
        private boolean disableCar;
        /**
         * Unset int fields stay 0, the Java default; for example, a product with no stock value
         * reads as stock 0.
         */
        private int stock;
        private int miniOrderQuantity;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public List<DiscountTagsBean> getDiscountTags() {
            return discountTags;
        }

        public String getDiscountPriceName() {
            return discountPriceName;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCouponRemainPrice() {
            return couponRemainPrice;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public boolean isIsMultiSku() {
            return isMultiSku;
        }

        public boolean isDisableCar() {
            return disableCar;
        }

        public int getStock() {
            return stock;
        }

        public int getMiniOrderQuantity() {
            return miniOrderQuantity;
        }
    }
}
