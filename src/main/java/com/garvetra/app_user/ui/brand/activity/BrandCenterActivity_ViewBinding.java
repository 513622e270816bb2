/*
 * Binds BrandCenterActivity's annotated fields to views found by id under a source view (the
 * window's decor view by default), and wires the expand button's click to expansionIntro through a
 * debouncing listener. unbind reverses this: it nulls every bound field, detaches the click
 * listener and clears its own target, so it can succeed only once.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.view.BrandAttentionView;
import com.garvetra.app_user.ui.brand.view.BrandJoinView;
import com.garvetra.app_user.ui.brand.view.BrandStarView;

import function.widget.viewpager.BqViewPager;

public class BrandCenterActivity_ViewBinding implements Unbinder {
  private BrandCenterActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the activity's field has
   * already been cleared.
   */
  private View view7f090374;

  public BrandCenterActivity_ViewBinding(BrandCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandCenterActivity_ViewBinding(final BrandCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout lacking any of these views fails here rather than
    // later.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BqViewPager.class);
    target.brandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'brandIcon'", ImageView.class);
    target.brandStarView = Utils.findRequiredViewAsType(source, R.id.start, "field 'brandStarView'", BrandStarView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", BrandAttentionView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.gradientView = Utils.findRequiredView(source, R.id.gradient, "field 'gradientView'");
    target.tVBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'tVBrandName'", TextView.class);
    // Found untyped first so the same view serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.expansion_intro, "field 'expansionBtn' and method 'expansionIntro'");
    target.expansionBtn = Utils.castView(view, R.id.expansion_intro, "field 'expansionBtn'", TextView.class);
    view7f090374 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls expansionIntro once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expansionIntro();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainInfoView = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfoView'", ViewGroup.class);
    target.brandJoinView = Utils.findRequiredViewAsType(source, R.id.get_join_info, "field 'brandJoinView'", BrandJoinView.class);
    target.brandJoinViewBox = Utils.findRequiredViewAsType(source, R.id.get_join_info_box, "field 'brandJoinViewBox'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BrandCenterActivity target = this.target;
    // A second unbind finds target null and throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.brandIcon = null;
    target.brandStarView = null;
    target.tvFansCount = null;
    target.attention = null;
    target.intro = null;
    target.gradientView = null;
    target.tVBrandName = null;
    target.expansionBtn = null;
    target.appBarLayout = null;
    target.mainInfoView = null;
    target.brandJoinView = null;
    target.brandJoinViewBox = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
  }
}
