/*
 * Binds the photo screen's tab layout from the window's decor view and nulls it on unbind;
 * unbinding twice throws.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_user.R;

/**
 * Binds the views of ShoppingPhotoActivity by id; unbind reverses it.
 */
public class ShoppingPhotoActivity_ViewBinding implements Unbinder {
  private ShoppingPhotoActivity target;

  public ShoppingPhotoActivity_ViewBinding(ShoppingPhotoActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingPhotoActivity_ViewBinding(final ShoppingPhotoActivity target, View source) {
    this.target = target;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
