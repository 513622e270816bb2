/*
 * Finds the order-management screen's search box by id, stores it in the activity's etSearch field
 * as a ClearEditText, and clears that field on unbind. Binding fails if the layout lacks the id or
 * the view is of another type.
 */
package com.garvetra.app_user.ui.shop.order;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.utils.customtext.ClearEditText;

/**
 * Binds the views of ShopOrderManageActivity by id; unbind reverses it.
 */
public class ShopOrderManageActivity_ViewBinding implements Unbinder {
  private ShopOrderManageActivity target;

  public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderManageActivity_ViewBinding(final ShopOrderManageActivity target, View source) {
    this.target = target;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ShopOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's etSearch is null, so code that runs after unbind must not touch
    // it. A second unbind throws.
    target.etSearch = null;
  }
}
