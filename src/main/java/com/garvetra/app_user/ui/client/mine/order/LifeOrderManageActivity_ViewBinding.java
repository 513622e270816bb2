/*
 * Finds the order search box under a root view and assigns it to the activity's etSearch field.
 * unbind nulls the field and throws if the bindings were already cleared.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.utils.customtext.ClearEditText;

/**
 * Binds the views of LifeOrderManageActivity by id; unbind reverses it.
 */
public class LifeOrderManageActivity_ViewBinding implements Unbinder {
  private LifeOrderManageActivity target;

  public LifeOrderManageActivity_ViewBinding(LifeOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeOrderManageActivity_ViewBinding(final LifeOrderManageActivity target, View source) {
    this.target = target;
    // This lookup is required: a missing et_search id, or a view that is not a ClearEditText,
    // fails while the binding is constructed.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    LifeOrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
