/*
 * Looks up the search screen's back button, search box and content container by id and stores them
 * in the activity's fields, then clears those fields again on unbind. Each lookup is required, so
 * binding fails if the layout lacks any of the three ids or if a view has a different type.
 */
package com.garvetra.app_user.ui.shop.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of SearchShopGoodsActivity by id; unbind reverses it.
 */
public class SearchShopGoodsActivity_ViewBinding implements Unbinder {
  private SearchShopGoodsActivity target;

  public SearchShopGoodsActivity_ViewBinding(SearchShopGoodsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopGoodsActivity_ViewBinding(final SearchShopGoodsActivity target, View source) {
    this.target = target;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchShopGoodsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not use
    // them.
    target.ivBack = null;
    target.etSearch = null;
    target.container = null;
  }
}
