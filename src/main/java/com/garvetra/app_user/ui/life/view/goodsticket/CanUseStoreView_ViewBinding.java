/*
 * Connects CanUseStoreView's image and text fields to the views with matching ids under source,
 * and clears them again in unbind. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, so the layout and these fields must change together.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of CanUseStoreView by id; unbind reverses it.
 */
public class CanUseStoreView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CanUseStoreView target;

  public CanUseStoreView_ViewBinding(CanUseStoreView target) {
    // With one argument the view itself is searched for its children.
    this(target, target);
  }

  public CanUseStoreView_ViewBinding(final CanUseStoreView target, View source) {
    this.target = target;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.shopping_name = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shopping_name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", TextView.class);
    target.tv_store_num = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tv_store_num'", TextView.class);
  }

  @Override
  public void unbind() {
    CanUseStoreView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.shopping_name = null;
    target.address = null;
    target.star = null;
    target.tv_store_num = null;
  }
}
