// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshLayout (library not
// served): what listeners are handed, implemented by SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Every setter and finish returns a RefreshLayout, so calls chain, and SmartRefreshLayout answers
 * each through the shared PullLayout engine.
 */
public interface RefreshLayout {
    RefreshState getState();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();
}
