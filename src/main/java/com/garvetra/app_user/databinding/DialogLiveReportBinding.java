/*
 * Declares the views of the dialog_live_report layout (a RecyclerView plus cancel and title text
 * views) and its two bindable inputs, a click callback and a live name string. Static factories
 * inflate or bind that layout. A subclass implements both setters, which store the values and
 * schedule the view updates.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;

public abstract class DialogLiveReportBinding extends ViewDataBinding {

    // views
    public final RecyclerView rvReport;
    public final TextView tvCancel;
    public final TextView tvReportTitle;
    // variables
    @Bindable
    protected ViewOnClickListener mListener;
    @Bindable
    protected String mLiveName;

    /**
     * Stores view references the subclass has already located. _localFieldCount is the number of
     * observables the subclass tracks.
     */
    protected DialogLiveReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvReport, TextView tvCancel, TextView tvReportTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReport = rvReport;
        this.tvCancel = tvCancel;
        this.tvReportTitle = tvReportTitle;
    }

    /**
     * Implementations store the value in mListener or mLiveName, which is what the getters return.
     */
    public abstract void setListener(ViewOnClickListener Listener);
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setLiveName(String LiveName);
    public String getLiveName() {
        return mLiveName;
    }
    /**
     * The overloads without a component use DataBindingUtil's default one, while the deprecated
     * overloads take it explicitly.
     */
    public static DialogLiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogLiveReportBinding>inflateInternal(inflater, R.layout.dialog_live_report, root, attachToRoot, component);
    }
    public static DialogLiveReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveReportBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<DialogLiveReportBinding>inflateInternal(inflater, R.layout.dialog_live_report, null, false, component);
    }
    /**
     * view must be the root of a dialog_live_report layout.
     */
    public static DialogLiveReportBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLiveReportBinding bind(View view, Object component) {
        return (DialogLiveReportBinding)bind(component, view, R.layout.dialog_live_report);
    }
}
