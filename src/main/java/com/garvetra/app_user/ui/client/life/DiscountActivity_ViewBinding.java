/*
 * Looks up the back button, the tab strip, the pager and three text views in DiscountActivity's
 * view tree and stores them in its fields. Taps on the back button go to onViewClicked(View).
 * Every lookup throws if its id is missing, so the layout must already be inflated. unbind clears
 * the fields and the listener, and it can run only once.
 */
package com.garvetra.app_user.ui.client.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of DiscountActivity by id and routes its clicks; unbind reverses it.
 */
public class DiscountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  private DiscountActivity target;

  private View viewIvBack;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // Uses the window's decor view as root, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the activity, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mTvNearbyDiscount = Utils.findRequiredViewAsType(source, R.id.tv_nearby_discount, "field 'mTvNearbyDiscount'", TextView.class);
    target.mTvByDiscountSort = Utils.findRequiredViewAsType(source, R.id.tv_by_discount_sort, "field 'mTvByDiscountSort'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mTabLayout = null;
    target.viewpager = null;
    target.mTvNearbyDiscount = null;
    target.mTvByDiscountSort = null;
    target.address = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
