/*
 * Exposes the views of the live-end layout as typed fields and holds three bindable values: an
 * avatar URL, a nickname and a click listener. A subclass implements the setters. Callers get an
 * instance from the inflate or bind factories. Every factory resolves to
 * R.layout.activity_live_end; they differ only in the parent used and the binding component
 * passed. The getters return whatever the last setter stored, so they read null until a setter has
 * run.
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
import androidx.databinding.ViewDataBinding;

import com.garvetra.app_user.R;

import function.callback.ViewOnClickListener;
import function.widget.drawable.RoundButton;
import function.widget.imageview.CircleImageView;

public abstract class ActivityLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btBackHome;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass setter; getAvatarUrl reads it back unchanged.
   */
  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected String mNickName;

  /**
   * Takes views that the subclass has already located in the inflated layout; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ActivityLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundButton btBackHome, CircleImageView imgAvatar, TextView tvLiveEnd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBackHome = btBackHome;
    this.imgAvatar = imgAvatar;
    this.tvLiveEnd = tvLiveEnd;
    this.tvName = tvName;
  }

  /**
   * The implementing setter also marks the value dirty and schedules a rebind, so assigning
   * mAvatarUrl directly would not update the view.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  /**
   * Passes the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveEndBinding>inflateInternal(inflater, R.layout.activity_live_end, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveEndBinding>inflateInternal(inflater, R.layout.activity_live_end, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_live_end instead of inflating a new one.
   */
  public static ActivityLiveEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveEndBinding)bind(component, view, R.layout.activity_live_end);
  }
}
