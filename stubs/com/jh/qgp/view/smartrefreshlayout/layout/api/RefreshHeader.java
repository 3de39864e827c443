package com.jh.qgp.view.smartrefreshlayout.layout.api;

/** Stand-in for the maker's refresh header contract. */
public interface RefreshHeader {
}
