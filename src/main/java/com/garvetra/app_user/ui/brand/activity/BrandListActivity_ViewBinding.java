/*
 * Binds the brand filter view field from the activity's decor view, or from a given source view,
 * and nulls it again on unbind, which throws if called a second time. A missing id or a view of
 * another type fails at bind time.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.view.filter.BrandFilterView;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  public BrandListActivity_ViewBinding(BrandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    target.brandFilterView = Utils.findRequiredViewAsType(source, R.id.brandFilterView, "field 'brandFilterView'", BrandFilterView.class);
  }

  @Override
  public void unbind() {
    BrandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandFilterView = null;
  }
}
