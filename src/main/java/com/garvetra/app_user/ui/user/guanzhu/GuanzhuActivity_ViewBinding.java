/*
 * Assigns GuanzhuActivity's SlidingTabLayout and ViewPager from its layout by id, and clears both
 * on unbind; nothing here is clickable. A missing id or a view of another class throws at bind
 * time, and a second unbind throws.
 */
package com.garvetra.app_user.ui.user.guanzhu;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of GuanzhuActivity by id; unbind reverses it.
 */
public class GuanzhuActivity_ViewBinding implements Unbinder {
  private GuanzhuActivity target;

  /**
   * The one-argument form searches from the window's decor view.
   */
  public GuanzhuActivity_ViewBinding(GuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuActivity_ViewBinding(final GuanzhuActivity target, View source) {
    this.target = target;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GuanzhuActivity target = this.target;
    // target becomes null here, which marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
