/*
 * Looks up the app bar, toolbar, banner, tab strip and pager in SpreeDetailActivity's view tree
 * and stores them in its fields. Four tappable views (back, pay, collect and share) all report to
 * the activity's single onClick(View). Taps arrive through DebouncingOnClickListener, which drops
 * a repeat tap that comes before the previous one is handled. Each of the four views is kept in a
 * field here only so that unbind can detach its listener; unbind may run once.
 */
package com.garvetra.app_user.ui.client.life;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of SpreeDetailActivity by id and routes its clicks; unbind reverses it.
 */
public class SpreeDetailActivity_ViewBinding implements Unbinder {
  private SpreeDetailActivity target;

  private View viewBackIv;

  private View viewPayLl;

  private View viewCollectLl;

  private View viewShareIv;

  public SpreeDetailActivity_ViewBinding(SpreeDetailActivity target) {
    // Roots every lookup at the decor view, so setContentView must already have run or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SpreeDetailActivity_ViewBinding(final SpreeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not an AppBarLayout.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", Toolbar.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", XBanner.class);
    target.mShopTypeTl = Utils.findRequiredViewAsType(source, R.id.shop_type_tl, "field 'mShopTypeTl'", SlidingTabLayout.class);
    target.mShopVp = Utils.findRequiredViewAsType(source, R.id.shop_vp, "field 'mShopVp'", ViewPager.class);
    // Back is only tapped, never stored on the activity, so this binder holds its only reference
    // and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ll, "method 'onClick'");
    viewPayLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onClick'");
    viewCollectLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    viewShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpreeDetailActivity target = this.target;
    // Throws on a second call because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbarLayout = null;
    target.mBannerView = null;
    target.mShopTypeTl = null;
    target.mShopVp = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewPayLl.setOnClickListener(null);
    viewPayLl = null;
    viewCollectLl.setOnClickListener(null);
    viewCollectLl = null;
    viewShareIv.setOnClickListener(null);
    viewShareIv = null;
  }
}
