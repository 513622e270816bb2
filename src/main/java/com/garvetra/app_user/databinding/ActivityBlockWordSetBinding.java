package com.garvetra.app_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

import function.callback.ViewOnClickListener;

/**
 * Base binding for activity_block_word_set: the tag list, the empty hint and the variables the Impl
 * binds (whether the list is empty, and the click listener of the included footer).
 */
public abstract class ActivityBlockWordSetBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final TagFlowLayout tagFlowLayout;
    @Bindable
    protected ObservableBoolean mDataIsEmpty;
    @Bindable
    protected ViewOnClickListener mListener;

    protected ActivityBlockWordSetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyView, TagFlowLayout tagFlowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.tagFlowLayout = tagFlowLayout;
    }

    public abstract void setDataIsEmpty(ObservableBoolean dataIsEmpty);

    public abstract void setListener(ViewOnClickListener listener);
}
