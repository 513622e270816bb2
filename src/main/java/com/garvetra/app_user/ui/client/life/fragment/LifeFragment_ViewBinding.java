/*
 * Connects LifeFragment's annotated fields and click handler to the views of its inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For the four clickable ids, it also installs a debouncing listener that forwards to
 * onViewClicked and keeps the view so unbind can detach the listener. unbind clears the fields and
 * listeners and may be called only once per binding.
 */
package com.garvetra.app_user.ui.client.life.fragment;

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
import com.stx.xhb.xbanner.XBanner;

import function.widget.RecyclerViewEmptySupport;
import function.widget.shapeview.view.SuperShapeTextView;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private LifeFragment target;

  /**
   * Kept only so unbind can remove the listeners; tv_look_all and tv_near_more have no fragment
   * field, so these references are their only handle here.
   */
  private View addressClickView;
  private View searchClickView;
  private View lookAllClickView;
  private View nearMoreClickView;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.lifeBanner = Utils.findRequiredViewAsType(source, R.id.life_xbanner, "field 'lifeBanner'", XBanner.class);
    target.recycleMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleMenu'", RecyclerView.class);
    target.recycleNear = Utils.findRequiredViewAsType(source, R.id.recycle_near, "field 'recycleNear'", RecyclerView.class);
    target.mRvNearByHotSales = Utils.findRequiredViewAsType(source, R.id.base_recycle_view, "field 'mRvNearByHotSales'", RecyclerViewEmptySupport.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The same local is reused for each clickable view: it is looked up with a message naming both
    // the field and the method, then cast for the field where one exists.
    View view;
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", LinearLayout.class);
    addressClickView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to the fragment's
    // onViewClicked, so the switch there picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperShapeTextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.ivHotDiscount = Utils.findRequiredViewAsType(source, R.id.iv_hot_discount, "field 'ivHotDiscount'", ImageView.class);
    // No field is bound for this id; only the click handler is attached.
    view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onViewClicked'");
    lookAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near_more, "method 'onViewClicked'");
    nearMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before anything else, so a second unbind throws IllegalStateException
    // instead of touching cleared references.
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeBanner = null;
    target.recycleMenu = null;
    target.recycleNear = null;
    target.mRvNearByHotSales = null;
    target.mRefreshLayout = null;
    target.tvAddress = null;
    target.address = null;
    target.tvSearch = null;
    target.ll_gift = null;
    target.ivHotDiscount = null;

    // Listeners are removed from the stored views so those views no longer reach the fragment
    // through the anonymous listeners.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    lookAllClickView.setOnClickListener(null);
    lookAllClickView = null;
    nearMoreClickView.setOnClickListener(null);
    nearMoreClickView = null;
  }
}
