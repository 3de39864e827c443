package com.jh.smartecommercehomecomponent.bean;

import java.util.List;

/**
 * A multi-SKU product's SKUs, for the SKU choice dialog.
 */
public class ProductSkuBean {
    private final String productId;
    private final List<SkuBean> skus;

    public ProductSkuBean(String productId, List<SkuBean> skus) {
        this.productId = productId;
        this.skus = skus;
    }

    public String getProductId() {
        return productId;
    }

    public List<SkuBean> getSkus() {
        return skus;
    }

    /** One SKU: its id, name and stock. */
    public static class SkuBean {
        private String id;
        private String name;
        private int stock;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStock() {
            return stock;
        }
    }
}
