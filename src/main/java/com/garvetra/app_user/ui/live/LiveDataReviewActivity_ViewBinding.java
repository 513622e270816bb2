/*
 * Links a LiveDataReviewActivity to its back button, duration text and two lists. It also forwards
 * back-button clicks to `onViewClicked`, and `unbind` removes that listener and clears the fields.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class LiveDataReviewActivity_ViewBinding implements Unbinder {
  private LiveDataReviewActivity target;

  private View backBtnView;

  public LiveDataReviewActivity_ViewBinding(LiveDataReviewActivity target) {
    // For an activity, the search starts at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDataReviewActivity_ViewBinding(final LiveDataReviewActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used twice: it is cast into the field and kept in
    // `backBtnView`, so `unbind` can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so the activity
    // does not get several finish calls from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTV'", TextView.class);
    target.mGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_recyclerView, "field 'mGridRecyclerView'", RecyclerView.class);
    target.mSaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.sale_recyclerView, "field 'mSaleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDataReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTotalTimeTV = null;
    target.mGridRecyclerView = null;
    target.mSaleRecyclerView = null;

    // Removing the listener releases the anonymous listener, which holds the activity as target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
