// Stand-in for SwipeToLoadLayout's com.aspsine.swipetoloadlayout.SwipeToLoadLayout (library not
// served), over the pull-to-refresh engine shared with the SmartRefreshLayout stand-ins
// (com.scwang.smartrefresh.layout.internal.PullLayout). The child with id swipe_target is the
// content that scrolls; the header and footer are made in code. setRefreshing(true) /
// setLoadingMore(true) start a refresh / load-more (calling the listener), false finishes it.
// Load-more works once a load-more listener is set.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.PullLayout;

public class SwipeToLoadLayout extends PullLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int contentId() {
        return getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
    }

    @Override
    protected void onRefreshStarted() {
        if (refreshListener != null) refreshListener.onRefresh();
    }

    @Override
    protected void onLoadMoreStarted() {
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    @Override
    protected boolean hasLoadMoreListener() {
        return loadMoreListener != null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null) loadMoreListenerSet();
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnableRefreshInternal(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            autoRefresh();
        } else {
            finishRefreshInternal(0, true);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            autoLoadMore();
        } else {
            finishLoadMoreInternal(0, true);
        }
    }
}
