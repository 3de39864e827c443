package com.jh.common.app.application;

import com.jh.host.HostSettings;

/**
 * Stand-in for the maker's address book: the base address of each server, by key, from
 * assets/host/address.properties (all on loopback, where the server stand-in listens).
 */
public class AddressConfig {
    private static final AddressConfig INSTANCE = new AddressConfig();

    public static AddressConfig getInstance() {
        return INSTANCE;
    }

    public String getAddress(String key) {
        return HostSettings.read(AppSystem.getInstance().getContext(), "address.properties").getProperty(key);
    }
}
