// Stand-in for SmartRefreshLayout 2.x com.scwang.smart.refresh.layout.SmartRefreshLayout (library
// served only built on the old support library): the 2.x API over the same pull-to-refresh engine
// as the 1.x stand-in (com.scwang.smartrefresh.layout.internal.PullLayout).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.internal.PullLayout;

public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;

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
    }

    @Override
    protected boolean hasLoadMoreListener() {
        return false;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        finishRefreshInternal(DEFAULT_FINISH_DELAY, true);
        return this;
    }
}
