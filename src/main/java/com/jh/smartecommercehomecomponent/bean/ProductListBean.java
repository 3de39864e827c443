/*
 * One reply of the product list request. The presenter passes it to the tab's view, and
 * HomeProductListAdapter shows each item's picture, name and discountPrice.
 */
package com.jh.smartecommercehomecomponent.bean;

import java.util.List;

/**
 * One page of a home tab's products.
 */
public class ProductListBean {
    /**
     * The presenter checks the bean, not this list, for null.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /** One product; the price is display text. */
    public static class ItemsBean {
        private String id;
        private String name;
        private String link;
        private String picture;
        /**
         * Text, so no number formatting happens here.
         */
        private String discountPrice;
        private boolean isMultiSku;
        private boolean disableCar;
        /**
         * An int, so it stays 0 when the reply does not set it.
         */
        private int miniOrderQuantity;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getPicture() {
            return picture;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        /**
         * Named after the field with an added "is", so callers must use isIsMultiSku.
         */
        public boolean isIsMultiSku() {
            return isMultiSku;
        }

        public boolean isDisableCar() {
            return disableCar;
        }

        public int getMiniOrderQuantity() {
            return miniOrderQuantity;
        }
    }
}
