/*
 * Attaches one scroll listener to a RecyclerView that pauses Glide requests while a fling settles
 * and resumes them in any other state; one instance tracks at most one list.
 */
package com.wb.base.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 列表滑动监听：惯性滑动时暂停图片加载，停下或拖动时恢复；destroy() 移除监听
 */
public class RecyclerViewUtil {

    private RecyclerView mRecyclerView;
    private RecyclerView.OnScrollListener mScrollListener;

    public void initScrollListener(RecyclerView recyclerView) {
        // Detaches any listener from an earlier list first, so calling this twice never leaves two
        // listeners attached.
        destroy();
        mRecyclerView = recyclerView;
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Context context = recyclerView.getContext();
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(context).pauseRequests();
                } else {
                    Glide.with(context).resumeRequests();
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    public void destroy() {
        if (mRecyclerView != null && mScrollListener != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = null;
        mScrollListener = null;
    }
}
