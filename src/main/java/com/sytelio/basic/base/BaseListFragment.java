package com.sytelio.basic.base;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sytelio.basic.adapter.CommonAdapter;
import com.wb.base.bean.result.RSBase;

import java.util.ArrayList;

/**
 * The fragment counterpart of BaseListActivity, with the same paging rules.
 */
public abstract class BaseListFragment<VH extends BasicViewHolder, M> extends BaseFragment<VH> {

    protected ArrayList<M> mData = new ArrayList<>();
    protected CommonAdapter<M> mAdapter;
    protected SwipeToLoadLayout swipe_to_load_layout;

    protected void setFill(Object result, int loading, int size) {
        stopRefreshing();
        if (mDelegate != null && mAdapter != null) {
            // Modes 1 and 3 are only ever a first load or a refresh: their reply replaces the rows
            // even when a load-more has been started meanwhile.
            mDelegate.handleListData(mAdapter, mData, result, isPullAndPush || 2 != loading, loading, mPage, size, null);
        }
        // A refused next page is asked for again, as the delegate's load-more failure implies.
        if (!isPullAndPush && 2 == loading && result instanceof RSBase && !((RSBase) result).isSuccess()) {
            mPage--;
        }
    }

    protected void setListLoadFail() {
        stopRefreshing();
        if (!isPullAndPush) {
            mPage--;
            if (mAdapter != null) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    private void stopRefreshing() {
        if (swipe_to_load_layout != null) {
            swipe_to_load_layout.setRefreshing(false);
        }
    }
}
