/*
 * The presenter calls handleProductListMet with the bean and true when the bean is not null, and
 * with null and false otherwise.
 */
package com.jh.smartecommercehomecomponent.mvp.iview;

import com.jh.basic.IView;
import com.jh.smartecommercehomecomponent.bean.ProductListBean;
import com.jh.smartecommercehomecomponent.bean.ProductSkuBean;

/**
 * A home tab: one page of products, and a product's SKUs.
 */
public interface SmartECommerceHomeInnerView extends IView {
    void handleProductListMet(ProductListBean bean, boolean isSuccess);

    /**
     * Takes a SKU bean and a success flag, in the same shape as the list method.
     */
    void handleProductSkuMet(ProductSkuBean bean, boolean isSuccess);
}
