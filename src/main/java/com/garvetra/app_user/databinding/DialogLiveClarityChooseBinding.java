/*
 * Gives typed access to a clarity-choice dialog's five TextViews and declares two bindable
 * variables: an ObservableInt position and a ViewOnClickListener. The static inflate and bind
 * methods resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_live_clarity_choose. When no component is given they use
 * DataBindingUtil.getDefaultComponent(). Both variables are written through abstract setters that
 * a concrete subclass implements and read back through plain getters.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;

public abstract class DialogLiveClarityChooseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBlueLight;

  @NonNull
  public final TextView tvChooseClarity;

  @NonNull
  public final TextView tvCommonClarity;

  @NonNull
  public final TextView tvHeightClarity;

  @NonNull
  public final TextView tvSuperClarity;

  /**
   * Holder for the chosen position; because it is an ObservableInt, its value can change in place
   * after being set, without another call to setChoosePosition.
   */
  @Bindable
  protected ObservableInt mChoosePosition;

  /**
   * Listener last passed to setListener; it stays null until one is set.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Arguments must arrive in the declared order; all five are TextViews, so a swapped pair would
   * still compile but bind the wrong view.
   */
  protected DialogLiveClarityChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBlueLight, TextView tvChooseClarity,
      TextView tvCommonClarity, TextView tvHeightClarity, TextView tvSuperClarity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlueLight = tvBlueLight;
    this.tvChooseClarity = tvChooseClarity;
    this.tvCommonClarity = tvCommonClarity;
    this.tvHeightClarity = tvHeightClarity;
    this.tvSuperClarity = tvSuperClarity;
  }

  public abstract void setChoosePosition(@Nullable ObservableInt ChoosePosition);

  @Nullable
  public ObservableInt getChoosePosition() {
    return mChoosePosition;
  }

  public abstract void setListener(@Nullable ViewOnClickListener Listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogLiveClarityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_live_clarity_choose, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogLiveClarityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with root as the parent and attaches only when attachToRoot is true.
    return ViewDataBinding.<DialogLiveClarityChooseBinding>inflateInternal(inflater, R.layout.dialog_live_clarity_choose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveClarityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_live_clarity_choose, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogLiveClarityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds the returned root view.
    return ViewDataBinding.<DialogLiveClarityChooseBinding>inflateInternal(inflater, R.layout.dialog_live_clarity_choose, null, false, component);
  }

  public static DialogLiveClarityChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogLiveClarityChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a dialog_live_clarity_choose layout.
    return (DialogLiveClarityChooseBinding)bind(component, view, R.layout.dialog_live_clarity_choose);
  }
}
