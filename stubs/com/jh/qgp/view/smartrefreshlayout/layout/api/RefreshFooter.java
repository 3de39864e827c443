package com.jh.qgp.view.smartrefreshlayout.layout.api;

/** Stand-in for the maker's load-more footer contract. */
public interface RefreshFooter {
}
