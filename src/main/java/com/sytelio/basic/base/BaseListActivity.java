package com.sytelio.basic.base;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sytelio.basic.adapter.CommonAdapter;
import com.wb.base.bean.result.RSBase;

import java.util.ArrayList;

/**
 * Base paged list screen over mData and mAdapter (built by the subclass in initAdapter, on mData).
 * A refresh calls setPullAction then loads; load-more calls setPushAction then loads. The result
 * goes to setFill, which hands it to the delegate's handleListData (fill, empty state, load-more
 * on/off); a failed request goes to setListLoadFail. Both end the pull-to-refresh of
 * swipe_to_load_layout, which the subclass points at its refresh layout.
 */
public abstract class BaseListActivity<VH extends BasicViewHolder, M> extends BaseActivity<VH> {

    protected ArrayList<M> mData = new ArrayList<>();
    protected CommonAdapter<M> mAdapter;
    protected SwipeToLoadLayout swipe_to_load_layout;

    /**
     * @param result  the list result of the request
     * @param loading the load mode the request was made with
     * @param size    the page size asked for; a shorter first page ends paging
     */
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

    /**
     * A request failed: a next page is asked for again on the following load-more.
     */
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
