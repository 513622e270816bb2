/*
 * Finds the slider's pager and its position text inside the slider itself and stores them in its
 * fields. Unbind nulls them and refuses a second call.
 */
package com.garvetra.app_user.ui.goods.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.viewpager.BqViewPager;

/**
 * Binds the views of GoodsDetailImageSlider by id; unbind reverses it.
 */
public class GoodsDetailImageSlider_ViewBinding implements Unbinder {
  private GoodsDetailImageSlider target;

  public GoodsDetailImageSlider_ViewBinding(GoodsDetailImageSlider target) {
    // A custom view binds its own children, so it serves as both the target and the root that is
    // searched.
    this(target, target);
  }

  public GoodsDetailImageSlider_ViewBinding(final GoodsDetailImageSlider target, View source) {
    this.target = target;
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'imageViewPager'", BqViewPager.class);
    target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailImageSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
    target.indicate = null;
  }
}
