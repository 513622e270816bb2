/*
 * Binds the activity's one text field to the view with id txt_brand_code and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.garvetra.app_user.ui.brand.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class BrandCodeActivity_ViewBinding implements Unbinder {
  private BrandCodeActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public BrandCodeActivity_ViewBinding(BrandCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandCodeActivity_ViewBinding(BrandCodeActivity target, View source) {
    this.target = target;

    target.txtBrandCode = Utils.findRequiredViewAsType(source, R.id.txt_brand_code, "field 'txtBrandCode'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBrandCode = null;
  }
}
