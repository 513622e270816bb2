/*
 * Binds StoreGoodsFragment's views by id, casting each to its field type, and sends clicks on the
 * price, sales, category and switch views to target.onClick through debouncing listeners. It keeps
 * those four views so that unbind can remove their listeners, and unbind also clears every bound
 * field.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.CheckImageView;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  private StoreGoodsFragment target;

  private View ckPriceView;

  private View ckSalesView;

  private View ckCateView;

  private View ivSwitchView;

  public StoreGoodsFragment_ViewBinding(final StoreGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ck_price, "field 'ckPrice' and method 'onClick'");
    target.ckPrice = Utils.castView(view, R.id.ck_price, "field 'ckPrice'", CheckedTextView.class);
    ckPriceView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_sales, "field 'ckSales' and method 'onClick'");
    target.ckSales = Utils.castView(view, R.id.ck_sales, "field 'ckSales'", CheckedTextView.class);
    ckSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_cate, "field 'ckCate' and method 'onClick'");
    target.ckCate = Utils.castView(view, R.id.ck_cate, "field 'ckCate'", CheckedTextView.class);
    ckCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutFunction and view_space are bound without click listeners, so they are not kept for
    // unbind.
    target.layoutFunction = Utils.findRequiredViewAsType(source, R.id.layout_function, "field 'layoutFunction'", LinearLayout.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", CheckImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckPrice = null;
    target.ckSales = null;
    target.ckCate = null;
    target.layoutFunction = null;
    target.view_space = null;
    target.ivSwitch = null;

    // Removes the listeners so the views no longer hold a reference to the fragment once bindings
    // are cleared.
    ckPriceView.setOnClickListener(null);
    ckPriceView = null;
    ckSalesView.setOnClickListener(null);
    ckSalesView = null;
    ckCateView.setOnClickListener(null);
    ckCateView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
