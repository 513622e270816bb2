/*
 * Binds ShopMainActivity's function_list RecyclerView with ButterKnife, by default searching the
 * window's decor view. unbind clears the field and marks the binding as cleared, so calling it
 * twice throws.
 */
package com.garvetra.app_user.ui.shop.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class ShopMainActivity_ViewBinding implements Unbinder {
  private ShopMainActivity target;

  public ShopMainActivity_ViewBinding(ShopMainActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
    this.target = target;

    target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionList = null;
  }
}
