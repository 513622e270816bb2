/*
 * A compound view base whose only constructor takes attributes, so it can be inflated from XML.
 * The subclass hooks run inside the super constructor, before the subclass's own field
 * initialisers.
 */
package com.sytelio.basic.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

/**
 * Base compound view: inflates initLayoutId into itself, builds mVH on itself, then calls
 * initAdapter, initDatas and initEvents.
 */
public abstract class BaseLinearLayout<VH extends BasicViewHolder> extends LinearLayout {

    protected VH mVH;
    protected Context mContext;

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot true adds the layout's views as children of this layout.
        LayoutInflater.from(context).inflate(initLayoutId(), this, true);
        // This view is both the owner and the root, so the holder finds its views among the
        // inflated children.
        mVH = BasicViewHolder.create(this, this);
        initAdapter();
        initDatas();
        initEvents();
    }

    @LayoutRes
    protected abstract int initLayoutId();

    protected void initAdapter() {
    }

    protected abstract void initDatas();

    protected abstract void initEvents();
}
