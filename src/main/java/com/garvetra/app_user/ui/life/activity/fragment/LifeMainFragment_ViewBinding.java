/*
 * Connects each bound field of LifeMainFragment to its view, found by id in the inflated layout,
 * and clears the fields again on unbind. The constructor looks up all fourteen views through the
 * ButterKnife helpers, which throw an exception naming the field when a view is missing or has the
 * wrong type. unbind works once: it drops the fragment reference and sets every bound field to
 * null. After that, fields such as smartRefreshLayout and tv_city read null, which the fragment's
 * async callbacks check for.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.view.HomeBigGiftView;
import com.garvetra.app_user.ui.life.view.OverflowRecommendView;
import com.garvetra.app_user.view.CategoryGridView;
import com.garvetra.app_user.view.search.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.widget.AspectRatioLayout;
import function.widget.viewpager.BqViewPager;

public class LifeMainFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment until unbind. A null value here marks that bindings were already
   * cleared.
   */
  private LifeMainFragment target;

  /**
   * source is the root view that all ids are searched under. A missing view fails at bind time
   * instead of at first use.
   */
  public LifeMainFragment_ViewBinding(LifeMainFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'banner'", XBanner.class);
    target.overflowRecommendView = Utils.findRequiredViewAsType(source, R.id.overflowRecommendView, "field 'overflowRecommendView'", OverflowRecommendView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BqViewPager.class);
    target.categoryGridView = Utils.findRequiredViewAsType(source, R.id.categoryGridView, "field 'categoryGridView'", CategoryGridView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // topPageInfo and middle_banner_box are plain View fields, so no type check is needed.
    target.topPageInfo = Utils.findRequiredView(source, R.id.top_page_info, "field 'topPageInfo'");
    target.middle_banner_box = Utils.findRequiredView(source, R.id.middle_banner_box, "field 'middle_banner_box'");
    target.middle_banner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middle_banner'", ImageView.class);
    target.homeBigGiftView = Utils.findRequiredViewAsType(source, R.id.homeBigGiftView, "field 'homeBigGiftView'", HomeBigGiftView.class);
    target.video_box = Utils.findRequiredViewAsType(source, R.id.video_box, "field 'video_box'", AspectRatioLayout.class);
  }

  @Override
  public void unbind() {
    LifeMainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is detected even though the
    // fields are then set to null.
    this.target = null;

    target.searchView = null;
    target.tv_city = null;
    target.banner = null;
    target.overflowRecommendView = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.categoryGridView = null;
    target.smartRefreshLayout = null;
    target.coordinatorLayout = null;
    target.topPageInfo = null;
    target.middle_banner_box = null;
    target.middle_banner = null;
    target.homeBigGiftView = null;
    target.video_box = null;
  }
}
