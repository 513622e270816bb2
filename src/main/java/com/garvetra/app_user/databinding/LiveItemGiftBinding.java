/*
 * Exposes the single RecyclerView of the live_item_gift layout as giftRv and has no bindable
 * variables, so it has no setter or getter. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.live_item_gift, using the default binding
 * component when none is passed.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

public abstract class LiveItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftRv;

  /**
   * Receives the list view already resolved from the inflated layout; _localFieldCount is the
   * number of observable slots a subclass registers.
   */
  protected LiveItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftRv = giftRv;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemGiftBinding>inflateInternal(inflater, R.layout.live_item_gift, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any view.
   */
  @NonNull
  public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemGiftBinding>inflateInternal(inflater, R.layout.live_item_gift, null, false, component);
  }

  /**
   * Wraps a view already inflated from live_item_gift rather than inflating a new one.
   */
  public static LiveItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LiveItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveItemGiftBinding)bind(component, view, R.layout.live_item_gift);
  }
}
