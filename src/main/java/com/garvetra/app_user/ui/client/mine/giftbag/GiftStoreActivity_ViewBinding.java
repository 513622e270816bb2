/*
 * Finds the gift store screen's tab strip and view pager under a root view and assigns them to the
 * activity. unbind nulls both fields and throws if the bindings were already cleared. No listeners
 * are attached, and this binding does not link the tabs to the pages.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of GiftStoreActivity by id; unbind reverses it.
 */
public class GiftStoreActivity_ViewBinding implements Unbinder {
  private GiftStoreActivity target;

  public GiftStoreActivity_ViewBinding(GiftStoreActivity target) {
    // The decor view is the root, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public GiftStoreActivity_ViewBinding(final GiftStoreActivity target, View source) {
    this.target = target;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
