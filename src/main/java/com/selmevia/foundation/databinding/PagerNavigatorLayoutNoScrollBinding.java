/*
 * Declares the typed holder for the pager_navigator_layout_no_scroll layout: an indicator
 * container and a title container, plus two bindable variables, a click listener and a view model.
 * Both setters are abstract, so storing the value and scheduling a rebind fall to the concrete
 * subclass the runtime builds; the getters here only read the protected fields. All inflate and
 * bind overloads resolve to R.layout.pager_navigator_layout_no_scroll.
 */
package com.selmevia.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.dialog.BaseViewModel;

public abstract class PagerNavigatorLayoutNoScrollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Typed as BaseViewModel, so any subclass of it can be bound; nothing in this class assigns it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected PagerNavigatorLayoutNoScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout indicatorContainer, LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorContainer = indicatorContainer;
    this.titleContainer = titleContainer;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerNavigatorLayoutNoScrollBinding>inflateInternal(inflater, R.layout.pager_navigator_layout_no_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root and must attach
    // it itself.
    return ViewDataBinding.<PagerNavigatorLayoutNoScrollBinding>inflateInternal(inflater, R.layout.pager_navigator_layout_no_scroll, null, false, component);
  }

  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from this layout.
    return (PagerNavigatorLayoutNoScrollBinding)bind(component, view, R.layout.pager_navigator_layout_no_scroll);
  }
}
