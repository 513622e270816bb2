/*
 * Binds SearchBrandGoodsFragment's ckPrice, ckSales and ivSwitch views and sends a click on any of
 * them to target.onClick. Only the root-view constructor exists, so the fragment must pass its own
 * inflated view. unbind clears the fields and listeners, once.
 */
package com.garvetra.app_user.ui.client.brand;

import android.view.View;
import android.widget.CheckedTextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import function.widget.CheckImageView;

/**
 * Binds the views of SearchBrandGoodsFragment by id and routes its clicks; unbind reverses it.
 */
public class SearchBrandGoodsFragment_ViewBinding implements Unbinder {
  private SearchBrandGoodsFragment target;

  /**
   * Kept only so unbind can detach the listener, which holds a reference to the fragment.
   */
  private View viewCkPrice;

  private View viewCkSales;

  private View viewIvSwitch;

  public SearchBrandGoodsFragment_ViewBinding(final SearchBrandGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the inflated view has no R.id.ck_price.
    view = Utils.findRequiredView(source, R.id.ck_price, "field 'ckPrice' and method 'onClick'");
    target.ckPrice = Utils.castView(view, R.id.ck_price, "field 'ckPrice'", CheckedTextView.class);
    viewCkPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick, so it must branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_sales, "field 'ckSales' and method 'onClick'");
    target.ckSales = Utils.castView(view, R.id.ck_sales, "field 'ckSales'", CheckedTextView.class);
    viewCkSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    // The view must be a CheckImageView; castView throws otherwise.
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", CheckImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBrandGoodsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckPrice = null;
    target.ckSales = null;
    target.ivSwitch = null;

    // Removing the listeners drops the views' link back to the fragment through the captured
    // target.
    viewCkPrice.setOnClickListener(null);
    viewCkPrice = null;
    viewCkSales.setOnClickListener(null);
    viewCkSales = null;
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
  }
}
