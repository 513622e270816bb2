/*
 * Wires GoodsTicketDetailsActivity to its layout: the constructor looks up every annotated view
 * under a source view, assigns it to the activity's field, and attaches debounced click listeners
 * that call buy and toShoppingDetail. unbind reverses this by nulling the fields and removing the
 * listeners, and may be called only once.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.view.goodsticket.CanUseStoreView;
import com.garvetra.app_user.ui.life.view.goodsticket.TicketDetailInfoView;

public class GoodsTicketDetailsActivity_ViewBinding implements Unbinder {
  private GoodsTicketDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View shoppingIconView;
  private View buyBtnView;

  public GoodsTicketDetailsActivity_ViewBinding(GoodsTicketDetailsActivity target) {
    // Without an explicit source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsTicketDetailsActivity_ViewBinding(GoodsTicketDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.ticketInfoVs = Utils.findRequiredViewAsType(source, R.id.ticket_info, "field 'ticketInfoVs'", ViewStub.class);
    target.ticketDetailInfoView = Utils.findRequiredViewAsType(source, R.id.couponDetailInfoView, "field 'ticketDetailInfoView'", TicketDetailInfoView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.use_notice = Utils.findRequiredViewAsType(source, R.id.use_notice, "field 'use_notice'", TextView.class);
    target.canUseStoreView = Utils.findRequiredViewAsType(source, R.id.canUseStoreView, "field 'canUseStoreView'", CanUseStoreView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shopping_icon, "field 'shoppingIcon' and method 'toShoppingDetail'");
    target.shoppingIcon = Utils.castView(view, R.id.shopping_icon, "field 'shoppingIcon'", ImageView.class);
    shoppingIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the store page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShoppingDetail();
      }
    });
    target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shoppingName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'buy'");
    target.buy_btn = Utils.castView(view, R.id.buy_btn, "field 'buy_btn'", TextView.class);
    buyBtnView = view;
    // Debounced like the store icon, which keeps a fast double tap from starting two order
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsTicketDetailsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketInfoVs = null;
    target.ticketDetailInfoView = null;
    target.validity = null;
    target.use_notice = null;
    target.canUseStoreView = null;
    target.shoppingIcon = null;
    target.shoppingName = null;
    target.buy_btn = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    shoppingIconView.setOnClickListener(null);
    shoppingIconView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
