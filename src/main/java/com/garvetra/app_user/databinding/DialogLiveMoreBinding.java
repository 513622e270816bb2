/*
 * Declares the views and the bindable click callback of the dialog_live_more layout, and provides
 * static factories that inflate or bind that layout. A subclass implements setListener and
 * performs the view updates. Callers reach the four views through the public fields.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;

public abstract class DialogLiveMoreBinding extends ViewDataBinding {

    // views
    public final TextView tvClarity;
    public final ImageView tvClose;
    public final TextView tvReport;
    public final TextView tvShare;
    // variables
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Stores view references the subclass has already located. _localFieldCount is the number of
     * observables the subclass tracks.
     */
    protected DialogLiveMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClarity, ImageView tvClose, TextView tvReport, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClarity = tvClarity;
        this.tvClose = tvClose;
        this.tvReport = tvReport;
        this.tvShare = tvShare;
    }

    /**
     * Implementations store the callback in mListener and schedule a rebind so the four views
     * receive it.
     */
    public abstract void setListener(ViewOnClickListener Listener);
    public ViewOnClickListener getListener() {
        return mListener;
    }
    /**
     * Uses DataBindingUtil's default component. attachToRoot has the usual LayoutInflater meaning.
     */
    public static DialogLiveMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogLiveMoreBinding>inflateInternal(inflater, R.layout.dialog_live_more, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static DialogLiveMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveMoreBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<DialogLiveMoreBinding>inflateInternal(inflater, R.layout.dialog_live_more, null, false, component);
    }
    /**
     * view must be the root of a dialog_live_more layout.
     */
    public static DialogLiveMoreBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveMoreBinding bind(View view, Object component) {
        return (DialogLiveMoreBinding)bind(component, view, R.layout.dialog_live_more);
    }
}
