/*
 * Gives typed access to a mute-list row: a RoundButton and a name TextView, plus a bindable
 * ViewOnClickListener. Every static factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_item_mute_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The listener is written through the abstract setListener,
 * which a concrete subclass implements, and read back with getListener.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public abstract class DialogItemMuteListBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btUnmute;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ViewOnClickListener mListener;

  protected DialogItemMuteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btUnmute, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUnmute = btUnmute;
    this.tvName = tvName;
  }

  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogItemMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_item_mute_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogItemMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogItemMuteListBinding>inflateInternal(inflater, R.layout.dialog_item_mute_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_item_mute_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogItemMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<DialogItemMuteListBinding>inflateInternal(inflater, R.layout.dialog_item_mute_list, null, false, component);
  }

  public static DialogItemMuteListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogItemMuteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_item_mute_list layout.
    return (DialogItemMuteListBinding)bind(component, view, R.layout.dialog_item_mute_list);
  }
}
