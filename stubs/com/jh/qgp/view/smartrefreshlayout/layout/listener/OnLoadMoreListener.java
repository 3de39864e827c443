package com.jh.qgp.view.smartrefreshlayout.layout.listener;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;

/** Stand-in for the maker's load-more callback. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
