package com.jh.qgp.view.smartrefreshlayout.layout.listener;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;

/** Stand-in for the maker's pull-to-refresh callback. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
