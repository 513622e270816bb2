// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout (library
// not served): the 1.x API over the shared pull-to-refresh engine (internal.PullLayout). Load-more
// turns on when a load-more listener is set, unless setEnableLoadMore was called.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.PullLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Settings and finishes forward to the PullLayout engine (nested scroll to the view itself) and
 * return this, so calls chain. The no-argument finishes wait DEFAULT_FINISH_DELAY (300 ms), and
 * finishing with false returns to rest at once. finishLoadMoreWithNoMoreData ends the load before
 * it sets no-more-data, so the footer is left on the no-more-data text.
 */
public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onRefreshStarted() {
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    @Override
    protected void onLoadMoreStarted() {
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    protected boolean hasLoadMoreListener() {
        return loadMoreListener != null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null) loadMoreListenerSet();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnableRefreshInternal(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        setEnableLoadMoreInternal(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        setFooterFollowWhenNoMoreDataInternal(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        setLoadMoreWhenContentNotFullInternal(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        setScrollContentWhenLoadedInternal(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        setDragRateInternal(rate);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        setNoMoreDataInternal(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(DEFAULT_FINISH_DELAY);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finishRefreshInternal(delayed, true);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        finishRefreshInternal(success ? DEFAULT_FINISH_DELAY : 0, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(DEFAULT_FINISH_DELAY);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finishLoadMoreInternal(delayed, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finishLoadMoreInternal(success ? DEFAULT_FINISH_DELAY : 0, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMoreInternal(DEFAULT_FINISH_DELAY, true);
        setNoMoreDataInternal(true);
        return this;
    }
}
