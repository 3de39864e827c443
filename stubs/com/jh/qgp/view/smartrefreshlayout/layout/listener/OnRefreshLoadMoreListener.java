package com.jh.qgp.view.smartrefreshlayout.layout.listener;

/** Stand-in for the maker's combined refresh and load-more callback. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
