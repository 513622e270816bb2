/*
 * Looks up the detail screen's eight views in a root view, assigns them to the activity's fields,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the root. Unbind may run only once: the second call finds target null and throws.
 */
package com.garvetra.app_user.ui.goods.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.goods.view.GoodsShareView;
import com.garvetra.app_user.ui.goods.view.GoodsTagView;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the views of GoodsDetailsActivity by id; unbind reverses it.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view is searched, so the content view must already be set; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;
    // Each required lookup throws if the id is missing or the view has another type. The layout
    // ids and the field types must therefore stay in step.
    target.detailImageSlider = Utils.findRequiredViewAsType(source, R.id.goodsDetailImageSlider, "field 'detailImageSlider'", GoodsDetailImageSlider.class);
    target.goodsTagView = Utils.findRequiredViewAsType(source, R.id.goodsTagView, "field 'goodsTagView'", GoodsTagView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.linePrice = Utils.findRequiredViewAsType(source, R.id.line_price, "field 'linePrice'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.share, "field 'goodsShareView'", GoodsShareView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is stopped by the check above.
    this.target = null;

    target.detailImageSlider = null;
    target.goodsTagView = null;
    target.title = null;
    target.price = null;
    target.linePrice = null;
    target.webview = null;
    target.goodsShareView = null;
    target.nestedScrollView = null;
  }
}
