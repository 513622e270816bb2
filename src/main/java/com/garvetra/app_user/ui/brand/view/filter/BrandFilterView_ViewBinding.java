/*
 * Finds the three child views by id in the source view and assigns them to the BrandFilterView
 * fields, then sets them back to null on unbind.
 */
package com.garvetra.app_user.ui.brand.view.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandFilterView_ViewBinding implements Unbinder {
  private BrandFilterView target;

  public BrandFilterView_ViewBinding(BrandFilterView target) {
    // The target is itself a view, so it serves as its own lookup source.
    this(target, target);
  }

  public BrandFilterView_ViewBinding(BrandFilterView target, View source) {
    this.target = target;

    target.categoryFilterView = Utils.findRequiredViewAsType(source, R.id.category_filter, "field 'categoryFilterView'", CategoryFilterView.class);
    target.feeFilterView = Utils.findRequiredViewAsType(source, R.id.fee_filter, "field 'feeFilterView'", SimpleFilterView.class);
    target.orderFilterView = Utils.findRequiredViewAsType(source, R.id.order_filter, "field 'orderFilterView'", SimpleFilterView.class);
  }

  @Override
  public void unbind() {
    BrandFilterView target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryFilterView = null;
    target.feeFilterView = null;
    target.orderFilterView = null;
  }
}
