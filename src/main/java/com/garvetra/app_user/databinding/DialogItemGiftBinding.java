/*
 * Gives typed access to one gift row's views: a LinearLayout container and two TextViews, plus a
 * bindable GiftListEntity model. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_item_gift. The
 * shorter overloads pass DataBindingUtil.getDefaultComponent() as the component. The model is
 * written through the abstract setModel, which a concrete subclass implements, and read back
 * through getModel.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

public abstract class DialogItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gift1Layout;

  @NonNull
  public final TextView gift1Tv;

  @NonNull
  public final TextView money1Tv;

  /**
   * Model most recently handed to setModel; getModel returns it, and it stays null until a model
   * is set.
   */
  @Bindable
  protected GiftListEntity mModel;

  protected DialogItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout gift1Layout, TextView gift1Tv, TextView money1Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gift1Layout = gift1Layout;
    this.gift1Tv = gift1Tv;
    this.money1Tv = money1Tv;
  }

  public abstract void setModel(@Nullable GiftListEntity Model);

  @Nullable
  public GiftListEntity getModel() {
    return mModel;
  }

  @NonNull
  public static DialogItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_item_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_item_gift with root as the parent; the new view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogItemGiftBinding>inflateInternal(inflater, R.layout.dialog_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_item_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DialogItemGiftBinding>inflateInternal(inflater, R.layout.dialog_item_gift, null, false, component);
  }

  public static DialogItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dialog_item_gift layout.
    return (DialogItemGiftBinding)bind(component, view, R.layout.dialog_item_gift);
  }
}
