/*
 * Typed view holder for the dialog_common_wheel layout: cancel, confirm and title texts plus a
 * WheelView. It also carries one bindable variable, a ViewOnClickListener, which the layout's
 * expressions can use. Setting that variable is left to a concrete subclass. The static inflate
 * and bind overloads resolve the layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.base.R;
import com.wb.base.view.WheelView;

import function.callback.ViewOnClickListener;

public abstract class DialogCommonWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Called by the concrete binding once it has found each view; the views are stored in final
   * fields for direct access.
   */
  protected DialogCommonWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  /**
   * Left abstract, so the concrete binding class decides how the listener is stored and applied to
   * the views.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    // Returns mListener as last stored; it stays null until something assigns it.
    return mListener;
  }

  @NonNull
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, root only supplies layout params and the
    // caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_common_wheel and lets data binding build the matching binding class with the
    // given component.
    return ViewDataBinding.<DialogCommonWheelBinding>inflateInternal(inflater, R.layout.dialog_common_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits a dialog whose window supplies the container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DialogCommonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<DialogCommonWheelBinding>inflateInternal(inflater, R.layout.dialog_common_wheel, null, false, component);
  }

  public static DialogCommonWheelBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_common_wheel; it is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View, Object)
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogCommonWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must come from dialog_common_wheel for
    // the cast to hold.
    return (DialogCommonWheelBinding)bind(component, view, R.layout.dialog_common_wheel);
  }
}
