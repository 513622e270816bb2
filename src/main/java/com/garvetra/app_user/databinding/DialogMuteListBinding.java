/*
 * Holds the views of the dialog_mute_list layout as final fields (close icon, pull-to-refresh
 * container, user list, title text) together with one bindable click listener. Instances come from
 * the static inflate and bind factories. Each overload that lacks a binding component fills in
 * DataBindingUtil.getDefaultComponent(), and each ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_mute_list. The concrete subclass implements setListener, and its next
 * binding pass installs that listener on the close icon.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import function.callback.ViewOnClickListener;

public abstract class DialogMuteListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvMuteUserList;

  @NonNull
  public final TextView tvMuteList;

  /**
   * Written only through setListener in the subclass; it stays null until a listener is set, and
   * getListener returns it as stored.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The view arguments arrive already cast from the subclass's bindings array; _localFieldCount is
   * how many observable slots the subclass registers.
   */
  protected DialogMuteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SmartRefreshLayout refreshView, RecyclerView rvMuteUserList,
      TextView tvMuteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.refreshView = refreshView;
    this.rvMuteUserList = rvMuteUserList;
    this.tvMuteList = tvMuteList;
  }

  /**
   * The implementation stores the listener and schedules a rebind; passing null removes the close
   * icon's click handler on that pass.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMuteListBinding>inflateInternal(inflater, R.layout.dialog_mute_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMuteListBinding>inflateInternal(inflater, R.layout.dialog_mute_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_mute_list instead of inflating a new one.
   */
  public static DialogMuteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogMuteListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMuteListBinding)bind(component, view, R.layout.dialog_mute_list);
  }
}
