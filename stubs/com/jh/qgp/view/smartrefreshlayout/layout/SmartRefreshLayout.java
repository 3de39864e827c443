package com.jh.qgp.view.smartrefreshlayout.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshFooter;
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshHeader;
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnLoadMoreListener;
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshListener;
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for the maker's refresh layout: wraps one scrolling child. Scrolling that child to its
 * end loads more (a list: only a scroll toward its end, not a layout pass; once per load, not after
 * no-more-data); pulling down at its top refreshes. A footer line tells the load-more state.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean refreshing;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 16, 0, 16);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkEnd();
                    }
                }
            });
        } else {
            content.getViewTreeObserver().addOnScrollChangedListener(this::checkEnd);
        }
    }

    private void checkEnd() {
        View content = getChildAt(0);
        if (content.getHeight() > 0 && !content.canScrollVertically(1) && content.canScrollVertically(-1)) {
            autoLoadMore();
        }
    }

    /** Loads more as a scroll to the end does. */
    public void autoLoadMore() {
        if (enableLoadMore && !loading && !refreshing && !noMoreData && loadMoreListener != null) {
            loading = true;
            footer.setText("正在加载...");
            footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Refreshes as a pull down does. */
    public void autoRefresh() {
        if (enableRefresh && !refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return enableRefresh && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > 48 && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > 48) {
            autoRefresh();
        }
        return true;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        if (!enable) {
            footer.setVisibility(GONE);
        }
    }

    /** The maker's "footer follows the content" option; this footer always follows it. */
    public void setEnableFooterFollowWhenNoMoreData(boolean enable) {
    }

    /** The maker's header and footer styles; this stand-in keeps its own footer line. */
    public void setRefreshHeader(RefreshHeader header) {
    }

    public void setRefreshFooter(RefreshFooter footer) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(noMoreData ? VISIBLE : GONE);
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        loading = false;
        footer.setText("没有更多了");
        footer.setVisibility(enableLoadMore ? VISIBLE : GONE);
    }

    public void resetNoMoreData() {
        noMoreData = false;
        footer.setVisibility(GONE);
    }
}
