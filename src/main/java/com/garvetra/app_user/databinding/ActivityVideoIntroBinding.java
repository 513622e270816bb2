/*
 * Gives typed access to the views of the video intro layout and holds a single bindable click
 * listener, whose setter a subclass implements. The inflate overloads and the bind overloads all
 * resolve to R.layout.activity_video_intro. They differ only in the parent the tree attaches to
 * and the binding component passed. getListener returns the value the last setter stored, or null
 * before any call.
 */
package com.garvetra.app_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;

public abstract class ActivityVideoIntroBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeLoginWay;

  @NonNull
  public final TextView tvWelcomeCopy;

  /**
   * Written by the subclass setter, which also schedules the views to pick up the change;
   * assigning it directly would leave the views untouched.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Receives the five views that the subclass located in the inflated tree, including the root
   * RelativeLayout exposed as rootView.
   */
  protected ActivityVideoIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btLogin, ImageView ivClose, RelativeLayout rootView, TextView tvChangeLoginWay,
      TextView tvWelcomeCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvChangeLoginWay = tvChangeLoginWay;
    this.tvWelcomeCopy = tvWelcomeCopy;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is true the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoIntroBinding>inflateInternal(inflater, R.layout.activity_video_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is not placed in any
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoIntroBinding>inflateInternal(inflater, R.layout.activity_video_intro, null, false, component);
  }

  public static ActivityVideoIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_video_intro rather than creating a new tree.
   */
  @Deprecated
  public static ActivityVideoIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoIntroBinding)bind(component, view, R.layout.activity_video_intro);
  }
}
