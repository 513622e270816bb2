/*
 * Links SearchLocationFragment's @BindView fields to views found under a root view and sends
 * clicks on four of them to onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. It keeps the four clickable views in its own
 * fields so unbind can still reach them after clearing the fragment's fields. unbind nulls the
 * fragment's view fields and removes those click listeners, and it can run only once.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLocationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private SearchLocationFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View jiageView;
  private View xiaoliangView;
  private View pailiegeshiView;
  private View layoutEmptyView;

  public SearchLocationFragment_ViewBinding(final SearchLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // message string names the field, for the error text.
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    target.jiageImg = Utils.findRequiredViewAsType(source, R.id.jiage_img, "field 'jiageImg'", ImageView.class);
    // Clickable views are found once, cast into the target field, and kept here so their listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.xiaoliangImg = Utils.findRequiredViewAsType(source, R.id.xiaoliang_img, "field 'xiaoliangImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pailiegeshi, "field 'pailiegeshi' and method 'onViewClicked'");
    target.pailiegeshi = Utils.castView(view, R.id.pailiegeshi, "field 'pailiegeshi'", ImageView.class);
    pailiegeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty' and method 'onViewClicked'");
    target.layoutEmpty = Utils.castView(view, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    layoutEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchLocationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiageTv = null;
    target.jiageImg = null;
    target.jiage = null;
    target.xiaoliangTv = null;
    target.xiaoliangImg = null;
    target.xiaoliang = null;
    target.pailiegeshi = null;
    target.tvEmpty = null;
    target.layoutEmpty = null;
    target.recyclerview = null;
    target.smart_refresh = null;

    // Removing the listeners stops these views from calling back into a fragment whose view fields
    // are already null.
    jiageView.setOnClickListener(null);
    jiageView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    pailiegeshiView.setOnClickListener(null);
    pailiegeshiView = null;
    layoutEmptyView.setOnClickListener(null);
    layoutEmptyView = null;
  }
}
