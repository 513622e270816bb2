/*
 * Binds FlashSaleActivity's tab strip and view pager, and forwards taps on left_image to the
 * activity's onClick(View). left_image is looked up only for its click and has no field in the
 * activity, so the reference held here is the only one unbind can use to remove its listener.
 */
package com.garvetra.app_user.ui.client.shop;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of FlashSaleActivity by id and routes its clicks; unbind reverses it.
 */
public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  private View viewLeftImage;

  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlashSaleActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
