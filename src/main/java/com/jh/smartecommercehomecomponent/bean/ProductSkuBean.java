package com.jh.smartecommercehomecomponent.bean;

/**
 * A multi-SKU product's SKUs, for the SKU choice dialog (which binds none of it).
 */
public class ProductSkuBean {
}
