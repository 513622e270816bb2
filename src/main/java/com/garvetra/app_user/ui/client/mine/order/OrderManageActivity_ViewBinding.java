/*
 * Finds the search box under a root view and stores it in the activity's etSearch field. unbind
 * clears it and refuses a second call with an IllegalStateException.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.utils.customtext.ClearEditText;

/**
 * Binds the views of OrderManageActivity by id; unbind reverses it.
 */
public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // The decor view is the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
    this.target = target;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    OrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
