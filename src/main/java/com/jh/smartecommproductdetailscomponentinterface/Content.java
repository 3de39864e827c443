/*
 * Registry names used to look up the product-details opener from other components.
 */
package com.jh.smartecommproductdetailscomponentinterface;

/** The product-details component's names in the component registry. */
public class Content {
    public static final String COMPONENT_NAME = "SmartECommProductDetails";
    public static final String INTERFACE_NAME = "IOpenSmartECommProductDetails";
}
