/*
 * Declares the typed holder for the item_empty_data_bottom_view layout: a bottom button, its
 * container and a text view, plus a bindable click listener. Every static inflate and bind
 * overload resolves to the runtime with R.layout.item_empty_data_bottom_view. setListener is
 * abstract so the subclass can record dirty state and schedule a rebind.
 */
package com.selmevia.foundation.databinding;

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

import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public abstract class ItemEmptyDataBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvBottom;

  /**
   * Read by getListener and by the subclass's executeBindings, which attaches it to btBottom.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  protected ItemEmptyDataBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btBottom, LinearLayout layoutBottom, TextView tvBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBottom = btBottom;
    this.layoutBottom = layoutBottom;
    this.tvBottom = tvBottom;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemEmptyDataBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyDataBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<ItemEmptyDataBottomViewBinding>inflateInternal(inflater, R.layout.item_empty_data_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyDataBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyDataBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are not applied and the view
    // stays detached.
    return ViewDataBinding.<ItemEmptyDataBottomViewBinding>inflateInternal(inflater, R.layout.item_empty_data_bottom_view, null, false, component);
  }

  public static ItemEmptyDataBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyDataBottomViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from this layout; the cast expects the runtime to
    // pick this layout's binding class.
    return (ItemEmptyDataBottomViewBinding)bind(component, view, R.layout.item_empty_data_bottom_view);
  }
}
