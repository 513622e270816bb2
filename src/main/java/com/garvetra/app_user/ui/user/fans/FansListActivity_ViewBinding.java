/*
 * Assigns FansListActivity's tab layout and view pager from its layout by id, and clears both on
 * unbind; no clicks are routed. Both views are required, so a missing id or a wrong class throws
 * while binding. unbind may run only once.
 */
package com.garvetra.app_user.ui.user.fans;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of FansListActivity by id; unbind reverses it.
 */
public class FansListActivity_ViewBinding implements Unbinder {
  private FansListActivity target;

  /**
   * The one-argument form searches from the window's decor view.
   */
  public FansListActivity_ViewBinding(FansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansListActivity_ViewBinding(final FansListActivity target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FansListActivity target = this.target;
    // A second call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
