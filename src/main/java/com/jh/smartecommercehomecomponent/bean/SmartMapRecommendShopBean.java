/*
 * A mutable row bean: every field has a getter and a setter and nothing is checked, so a row can
 * be built one field at a time. SmartMapRecommendShopAdapter reads the name, address, distance,
 * tag, coupons and products; the other fields are held for other code. Coordinates, distance and
 * index are all strings, so nothing here parses or formats numbers. The coupon and product lists
 * reuse MapRecommendStoreGoods' nested types.
 */
package com.jh.smartecommercehomecomponent.bean;

import java.util.List;

/**
 * One row of the nearby-shops list: the store, its distance and index, and its goods and coupons.
 */
public class SmartMapRecommendShopBean {
    private String shopName;
    private String shopImg;
    private String storeId;
    private String shopAddress;
    private String shopAppId;
    /**
     * Kept as text, as is ordinateLon; any parsing happens where they are used.
     */
    private String ordinateLat;
    private String ordinateLon;
    private String storeSecTypeId;
    /**
     * The adapter shows this as it is, so it must already be readable text.
     */
    private String shopDistance;
    private String shopAkName;
    /**
     * A string, like the other index and state fields.
     */
    private String shopAkIndex;
    private String shopCameraState;
    private String shopVr;
    /**
     * Same element type as MapRecommendStoreGoods' discounts, so that list can be set here
     * directly.
     */
    private List<MapRecommendStoreGoods.DiscountsBean> coupons;
    /**
     * Same element type as MapRecommendStoreGoods' products, so that list can be set here
     * directly.
     */
    private List<MapRecommendStoreGoods.ProductsBean> products;
    /**
     * Shown by the adapter on the row's tag line.
     */
    private String tag;
    /**
     * A separate field from storeId; nothing in this class ties the two together.
     */
    private String shopId;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getOrdinateLat() {
        return ordinateLat;
    }

    public void setOrdinateLat(String ordinateLat) {
        this.ordinateLat = ordinateLat;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public void setOrdinateLon(String ordinateLon) {
        this.ordinateLon = ordinateLon;
    }

    public String getStoreSecTypeId() {
        return storeSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        this.storeSecTypeId = storeSecTypeId;
    }

    public String getShopDistance() {
        return shopDistance;
    }

    public void setShopDistance(String shopDistance) {
        this.shopDistance = shopDistance;
    }

    public String getShopAkName() {
        return shopAkName;
    }

    public void setShopAkName(String shopAkName) {
        this.shopAkName = shopAkName;
    }

    public String getShopAkIndex() {
        return shopAkIndex;
    }

    public void setShopAkIndex(String shopAkIndex) {
        this.shopAkIndex = shopAkIndex;
    }

    public String getShopCameraState() {
        return shopCameraState;
    }

    public void setShopCameraState(String shopCameraState) {
        this.shopCameraState = shopCameraState;
    }

    public String getShopVr() {
        return shopVr;
    }

    public void setShopVr(String shopVr) {
        this.shopVr = shopVr;
    }

    /**
     * May be null; the adapter skips a null list.
     */
    public List<MapRecommendStoreGoods.DiscountsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MapRecommendStoreGoods.DiscountsBean> coupons) {
        // Keeps the given reference, so later changes to that list show here.
        this.coupons = coupons;
    }

    public List<MapRecommendStoreGoods.ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<MapRecommendStoreGoods.ProductsBean> products) {
        this.products = products;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
