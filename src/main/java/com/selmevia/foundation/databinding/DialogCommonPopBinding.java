/*
 * Declares the typed view holder for the dialog_common_pop layout: five non-null view references
 * that a subclass constructor passes in, a bindable click listener, and static factories. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_common_pop, so the layout id is fixed here and the data binding runtime picks
 * the concrete subclass to return. setListener is abstract so the subclass can mark its own dirty
 * state and schedule a rebind.
 */
package com.selmevia.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public abstract class DialogCommonPopBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton commonPopDialogCancelBtn;

  @NonNull
  public final TextView commonPopDialogContent;

  @NonNull
  public final TextView commonPopDialogSubTitle;

  @NonNull
  public final RoundButton commonPopDialogSureBtn;

  @NonNull
  public final TextView commonPopDialogTitle;

  /**
   * Holds the listener last passed to setListener and is only read by getListener; assigning it
   * directly would skip the dirty bit and rebind that the subclass setter adds.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  protected DialogCommonPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton commonPopDialogCancelBtn, TextView commonPopDialogContent,
      TextView commonPopDialogSubTitle, RoundButton commonPopDialogSureBtn,
      TextView commonPopDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
    this.commonPopDialogContent = commonPopDialogContent;
    this.commonPopDialogSubTitle = commonPopDialogSubTitle;
    this.commonPopDialogSureBtn = commonPopDialogSureBtn;
    this.commonPopDialogTitle = commonPopDialogTitle;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers with no custom component need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonPopBinding>inflateInternal(inflater, R.layout.dialog_common_pop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<DialogCommonPopBinding>inflateInternal(inflater, R.layout.dialog_common_pop, null, false, component);
  }

  public static DialogCommonPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime matches the view against R.layout.dialog_common_pop, and the cast expects it to
    // return this binding type.
    return (DialogCommonPopBinding)bind(component, view, R.layout.dialog_common_pop);
  }
}
