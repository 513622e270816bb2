/*
 * Butter Knife binding for BrandMainFragment. The constructor looks up every annotated view in the
 * inflated root and stores it on the fragment. unbind later nulls the same fields, so the fragment
 * holds no views after its view is destroyed.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.view.BrandLiveView;
import com.garvetra.app_user.ui.brand.view.HotGalleryView;
import com.garvetra.app_user.view.CategoryGridView;
import com.garvetra.app_user.view.search.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.widget.viewpager.BqViewPager;

public class BrandMainFragment_ViewBinding implements Unbinder {
  private BrandMainFragment target;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent
   * or the view has another type, naming the field in the message. A layout edit that drops one of
   * these ids therefore fails here, at bind time.
   */
  public BrandMainFragment_ViewBinding(BrandMainFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BqViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'banner'", XBanner.class);
    target.categoryGridView = Utils.findRequiredViewAsType(source, R.id.categoryGridView, "field 'categoryGridView'", CategoryGridView.class);
    target.brandLiveView = Utils.findRequiredViewAsType(source, R.id.brandLiveView, "field 'brandLiveView'", BrandLiveView.class);
    target.hotBrandView = Utils.findRequiredViewAsType(source, R.id.hotBrandView, "field 'hotBrandView'", HotGalleryView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.topPageInfo = Utils.findRequiredView(source, R.id.top_page_info, "field 'topPageInfo'");
    target.topSearchBtn = Utils.findRequiredView(source, R.id.top_search_btn, "field 'topSearchBtn'");
    target.brandGallery = Utils.findRequiredViewAsType(source, R.id.brand_gallery, "field 'brandGallery'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    BrandMainFragment target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call fails the check above.
    this.target = null;

    // Nulling these fields is why smartRefreshLayout is null when a late home-data response
    // arrives, which the fragment's callback checks before drawing.
    target.searchView = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.banner = null;
    target.categoryGridView = null;
    target.brandLiveView = null;
    target.hotBrandView = null;
    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.topPageInfo = null;
    target.topSearchBtn = null;
    target.brandGallery = null;
    target.coordinatorLayout = null;
  }
}
