package com.jh.qgp.view.smartrefreshlayout.layout.api;

/** Stand-in for the maker's refresh layout contract. */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
