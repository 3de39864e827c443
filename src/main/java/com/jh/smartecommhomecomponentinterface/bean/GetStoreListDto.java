/*
 * Read-only store record with no setters, ordered naturally by its distance string parsed as a
 * number.
 */
package com.jh.smartecommhomecomponentinterface.bean;

/**
 * A store as the map screen hands it to the nearby-shops view; stores sort by distance, nearest
 * first (the distance is in metres).
 */
public class GetStoreListDto implements Comparable<GetStoreListDto> {
    private String storeId;
    private String storeName;
    private String storeImg;
    private String storeAddress;
    private String shopId;
    private String shopAppId;
    private String ordinateLat;
    private String ordinateLon;
    private String storeSecTypeId;
    /**
     * Distance is kept as text; compareTo parses it to a double on every comparison.
     */
    private String storeDistance;
    private String storeAkIndex;
    private int storeCameraState;
    private String storeVr;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public String getOrdinateLat() {
        return ordinateLat;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public String getStoreSecTypeId() {
        return storeSecTypeId;
    }

    public String getStoreDistance() {
        return storeDistance;
    }

    public String getStoreAkIndex() {
        return storeAkIndex;
    }

    public int getStoreCameraState() {
        return storeCameraState;
    }

    public String getStoreVr() {
        return storeVr;
    }

    @Override
    public int compareTo(GetStoreListDto other) {
        // Both sides are parsed on each call, so a sort re-parses the same strings many times. The
        // order is numeric: "980" sorts before "1000", which plain string order would reverse.
        return Double.compare(Double.parseDouble(storeDistance), Double.parseDouble(other.storeDistance));
    }
}
