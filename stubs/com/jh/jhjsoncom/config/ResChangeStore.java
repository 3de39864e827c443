package com.jh.jhjsoncom.config;

/** Stand-in for the maker's store-change reply; its DataBean is the store picked (an event). */
public class ResChangeStore {
    public static class DataBean {
        private final String storeAppId;
        private final String orgId;

        public DataBean(String storeAppId, String orgId) {
            this.storeAppId = storeAppId;
            this.orgId = orgId;
        }

        public String getStoreAppId() {
            return storeAppId;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}
