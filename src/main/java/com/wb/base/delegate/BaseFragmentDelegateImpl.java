/*
 * Fragment counterpart of the activity delegate: it captures the fragment's context in onConfig,
 * builds the state views inside the fragment's own view, and handles paged RSBaseList results with
 * the same refresh and load-more rules. onConfig must run before getStateLayoutManager, because
 * the builder and the toasts use mContext. A result that is not an RSBaseList leaves the list
 * contents as they are and only refreshes the adapter.
 */
package com.wb.base.delegate;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.wb.base.R;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.state.OnRetryListener;
import com.sytelio.basic.state.StateLayoutManager;
import com.sytelio.basic.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentDelegateImpl extends BaseFragmentDelegate {
    /**
     * Taken from fragment.getContext() in onConfig; it is null until then.
     */
    protected Context mContext;
    private StateLayoutManager mStateLayoutManager;

    @Override
    public void onConfig(Fragment fragment) {
        super.onConfig(fragment);
        mContext=fragment.getContext();
    }
    @Override
    public StateLayoutManager getStateLayoutManager(View view, final OnRetryListener listener, OnEmptyListener emptyListener) {
        LinearLayout layout=(LinearLayout)view.findViewById(R.id.ll_layout_state);
        if (layout!=null) {
            layout.setVisibility(View.VISIBLE);
            // Uses mContext rather than the view's context, so onConfig must already have run.
            mStateLayoutManager= new StateLayoutManager.Builder(mContext, layout)
                    .emptyStateView(new DefaultEmptyState())
                    .loadingStateView(new DefaultLoadingState())
                    .networkStateView(new DefaultNetworkState(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            if (listener != null) listener.onRetry();
                        }
                    })).build();
            return mStateLayoutManager;
        }
        return null;
    }
    @Override
    public void onShowToast(Context context, String str) {
        super.onShowToast(context, str);
        ToastUtils.shortToast(context,str);
    }

    @Override
    public void handleListData(CommonAdapter adapter, List mData, Object result, boolean isPullAndPush, int loading, int page, int size, CharSequence emptyMsg) {
        // Only RSBaseList results are parsed; anything else goes to the branch that only redraws.
        if (result instanceof RSBaseList) {
            RSBaseList base = (RSBaseList) result;
            if (base.isSuccess()) {
                //下拉刷新且没有数据时显示空状态
                if (onListDataEmpty(isPullAndPush, result)) {
                    // Relies on getStateLayoutManager having found ll_layout_state and built the
                    // manager.
                    mStateLayoutManager.showEmpty();
                }

                if (base.getData() == null) {
                    base.setData(new ArrayList());
                }
                if (isPullAndPush) {
                    mData.clear();
                    mData.addAll(base.getData());
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    mData.addAll(base.getData());
                }

                // Example with size 20: a refresh returning 12 items turns load-more off, an empty
                // next page turns it off, and a full page calls loadMoreComplete.
                if (base.getData().size() == 0 && !isPullAndPush) {//如果请求下一页数据，并且下一页的数据个数为0，说明没有数据了
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                } else if (base.getData().size() < size && isPullAndPush) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }

                adapter.notifyDataSetChanged();
            } else {
                onShowToast(mContext, base.getMsg());
                // Loading code 1 on a refresh shows the empty state; code 2 on a next-page load
                // marks load-more as failed. Other cases only show the toast.
                if (isPullAndPush && 1 == loading) {
                    mStateLayoutManager.showEmpty();
                } else if (!isPullAndPush && 2 == loading) {
                    page = page - 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

            }
        }else{
            // Copies the list and refills it with the same elements in the same order, then
            // notifies, so the adapter redraws the current contents unchanged.
            List shown = new ArrayList(mData);
            mData.clear();
            mData.addAll(shown);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onListDataEmpty(boolean isPullAndPush, Object result) {
        if (result instanceof RSBaseList) {
            RSBaseList base = (RSBaseList) result;
            if (isPullAndPush) {
                if (base.getData() == null || base.getData().size() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
