/*
 * Typed view holder for the activity_live_data_review layout, built on Android data binding. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which creates the
 * concrete binding and hands the views it finds to the protected constructor. Callers then use the
 * final fields to reach the back button, the two RecyclerViews and the total-time text directly.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;

public abstract class ActivityLiveDataReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final RecyclerView saleRecyclerView;

  @NonNull
  public final TextView totalTimeTv;

  /**
   * Called by the concrete binding after it has located each view; _localFieldCount is the number
   * of observable fields that binding watches.
   */
  protected ActivityLiveDataReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backBtn, RecyclerView gridRecyclerView, RecyclerView saleRecyclerView,
      TextView totalTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.gridRecyclerView = gridRecyclerView;
    this.saleRecyclerView = saleRecyclerView;
    this.totalTimeTv = totalTimeTv;
  }

  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, ViewGroup, boolean, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding class to
    // create for it.
    return ViewDataBinding.<ActivityLiveDataReviewBinding>inflateInternal(inflater, R.layout.activity_live_data_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #inflate(LayoutInflater, Object)
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityLiveDataReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityLiveDataReviewBinding>inflateInternal(inflater, R.layout.activity_live_data_review, null, false, component);
  }

  public static ActivityLiveDataReviewBinding bind(@NonNull View view) {
    // Use for a view that was already inflated from activity_live_data_review without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see #bind(View, Object)
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityLiveDataReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class; the view passed in
    // must come from that layout.
    return (ActivityLiveDataReviewBinding)bind(component, view, R.layout.activity_live_data_review);
  }
}
