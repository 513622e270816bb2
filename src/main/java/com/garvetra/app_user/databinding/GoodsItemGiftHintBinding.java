/*
 * Exposes the views of the goods_item_gift_hint layout as final fields (two circular images, three
 * text views and a content container) and holds one bindable GiftListEntity model. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.goods_item_gift_hint, filling in the default binding component when none is passed. The
 * concrete subclass implements setModel, observes the model, and on the next binding pass copies
 * its user name, avatar, gift image, gift name and send count into these views.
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

import function.widget.imageview.CircleImageView;

public abstract class GoodsItemGiftHintBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView crvheadimage;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final CircleImageView ivgift;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  /**
   * Set only through setModel; getModel returns null until a model has been given.
   */
  @Bindable
  protected GiftListEntity mModel;

  /**
   * The subclass passes 1 as _localFieldCount, the single slot it uses to observe the model.
   */
  protected GoodsItemGiftHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView crvheadimage, TextView giftNum, CircleImageView ivgift, LinearLayout llContent,
      TextView tvMessage, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvheadimage = crvheadimage;
    this.giftNum = giftNum;
    this.ivgift = ivgift;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  /**
   * The implementation registers the model for change events before storing it, then schedules a
   * rebind; with null, every string it binds stays null.
   */
  public abstract void setModel(@Nullable GiftListEntity model);

  @Nullable
  public GiftListEntity getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsItemGiftHintBinding>inflateInternal(inflater, R.layout.goods_item_gift_hint, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view and without attaching the result.
   */
  @NonNull
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GoodsItemGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsItemGiftHintBinding>inflateInternal(inflater, R.layout.goods_item_gift_hint, null, false, component);
  }

  /**
   * Wraps a view already inflated from goods_item_gift_hint rather than inflating a new one.
   */
  public static GoodsItemGiftHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GoodsItemGiftHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsItemGiftHintBinding)bind(component, view, R.layout.goods_item_gift_hint);
  }
}
