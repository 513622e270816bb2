/*
 * Assigns LiveFragment's banner, refresh layout, tab layout and view pager from the fragment view,
 * with no click handling; unbind clears all four.
 */
package com.garvetra.app_user.ui.client.home.live;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of LiveFragment by id; unbind reverses it.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;
    // The banner field is bound to R.id.shopping_banner, so the field name and the id differ.
    target.banner = Utils.findRequiredViewAsType(source, R.id.shopping_banner, "field 'banner'", XBanner.class);
    // Each lookup throws on a missing id or a wrong class, so once binding succeeds the fragment
    // can read these four fields without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
