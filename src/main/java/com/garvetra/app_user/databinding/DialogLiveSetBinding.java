/*
 * Declares the four view fields and the bindable click listener of the live-settings dialog
 * layout, plus static ways to inflate or bind it. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload
 * inflates or binds R.layout.dialog_live_set. The concrete subclass supplies the views and
 * implements setListener.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;

public abstract class DialogLiveSetBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBlockWordSet;
    @NonNull
    public final ImageView tvClose;
    @NonNull
    public final TextView tvMirror;
    @NonNull
    public final TextView tvMuteList;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * The subclass passes views taken from its mapped slots, along with the number of observable
     * fields it watches.
     */
    protected DialogLiveSetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBlockWordSet,
            ImageView tvClose, TextView tvMirror, TextView tvMuteList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBlockWordSet = tvBlockWordSet;
        this.tvClose = tvClose;
        this.tvMirror = tvMirror;
        this.tvMuteList = tvMuteList;
    }

    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned unattached.
        return ViewDataBinding.<DialogLiveSetBinding>inflateInternal(inflater, R.layout.dialog_live_set, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the root view receives no layout parameters from a
        // container.
        return ViewDataBinding.<DialogLiveSetBinding>inflateInternal(inflater, R.layout.dialog_live_set, null, false, component);
    }

    @NonNull
    public static DialogLiveSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLiveSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from dialog_live_set for the result to be this binding
        // type.
        return (DialogLiveSetBinding)bind(component, view, R.layout.dialog_live_set);
    }
}
