package com.sytelio.basic.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Single-layout list adapter with the load-more module. The list passed in is the adapter's data
 * (kept by reference), so changes to it show after a notify call. Load-more is off until
 * setOnMoreLoadListener is called; from then on reaching the end of the list calls the listener.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    private OnMoreLoadListener mOnMoreLoadListener;

    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void setOnMoreLoadListener(OnMoreLoadListener listener) {
        mOnMoreLoadListener = listener;
        getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mOnMoreLoadListener != null) {
                    mOnMoreLoadListener.onLoadMore();
                }
            }
        });
    }

    public interface OnMoreLoadListener {
        void onLoadMore();
    }
}
