package com.jh.publicintelligentsupersion.tkrefreshlayout;

/** Stand-in for the maker's refresh listener. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
