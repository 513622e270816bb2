/*
 * Exposes the gift dialog's views as typed fields and holds two bindable values, a click listener
 * and a GiftViewModel, whose setters a subclass implements. The inflate and bind factories all
 * resolve to R.layout.dialog_gift and differ only in parent handling and the binding component.
 * The getters return what the last setter stored, or null before that.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;
import com.garvetra.app_user.viewmodel.GiftViewModel;

import function.callback.ViewOnClickListener;
import function.magicindicator.MagicIndicator;
import function.widget.WrapContentHeightViewPager;
import function.widget.drawable.RoundButton;
import function.widget.drawable.RoundConstraintLayout;

public abstract class DialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final RoundConstraintLayout giftMainLayout;

  @NonNull
  public final WrapContentHeightViewPager giftVp;

  @NonNull
  public final Button sendGiftBt;

  @NonNull
  public final RoundButton sendGiftNumBt;

  @NonNull
  public final MagicIndicator viewPageIndicator;

  /**
   * Set through setListener, which also marks the send buttons for rebinding; writing the field
   * directly skips that.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Supplies the selected gift amount shown on the amount button; like the listener, it should
   * change only through setViewModel.
   */
  @Bindable
  protected GiftViewModel mViewModel;

  /**
   * Receives the seven views that the subclass found in the inflated dialog tree, whose root is
   * giftMainLayout.
   */
  protected DialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceTv, LinearLayout giftLayout, RoundConstraintLayout giftMainLayout,
      WrapContentHeightViewPager giftVp, Button sendGiftBt, RoundButton sendGiftNumBt,
      MagicIndicator viewPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTv = balanceTv;
    this.giftLayout = giftLayout;
    this.giftMainLayout = giftMainLayout;
    this.giftVp = giftVp;
    this.sendGiftBt = sendGiftBt;
    this.sendGiftNumBt = sendGiftNumBt;
    this.viewPageIndicator = viewPageIndicator;
  }

  /**
   * The implementing setter records a dirty bit and schedules a rebind rather than touching the
   * views immediately.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setViewModel(@Nullable GiftViewModel viewModel);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public GiftViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the dialog layout is added to
   * root.
   */
  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGiftBinding>inflateInternal(inflater, R.layout.dialog_gift, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_gift view instead of inflating a new one.
   */
  public static DialogGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGiftBinding)bind(component, view, R.layout.dialog_gift);
  }
}
