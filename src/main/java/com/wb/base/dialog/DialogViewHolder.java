/*
 * Caches views found under one root view by id, so repeated getView calls skip the tree search.
 */
package com.wb.base.dialog;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * 弹窗布局的 View 查找与缓存
 */
public class DialogViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private DialogViewHolder(View view) {
        mConvertView = view;
    }

    public static DialogViewHolder create(View view) {
        return new DialogViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id stores null, and the next call searches again because a null entry
            // reads the same as no entry.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
