/*
 * Connects CashTicketInfoView's fields to views with matching ids, including the custom
 * BuyTipsView, and clears them in unbind. Each lookup throws if the id is missing or the view is
 * not of the declared type. The field names in the message strings are what the error reports,
 * e.g. 'orgPrice' for R.id.org_price.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.view.BuyTipsView;

/**
 * Binds the views of CashTicketInfoView by id; unbind reverses it.
 */
public class CashTicketInfoView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also marks whether unbind has already run.
   */
  private CashTicketInfoView target;

  public CashTicketInfoView_ViewBinding(CashTicketInfoView target) {
    // The target view is its own source of child views.
    this(target, target);
  }

  public CashTicketInfoView_ViewBinding(final CashTicketInfoView target, View source) {
    this.target = target;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
    target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orgPrice = Utils.findRequiredViewAsType(source, R.id.org_price, "field 'orgPrice'", TextView.class);
    // The cast to BuyTipsView fails if the layout puts a different view type under this id.
    target.buyTipsView = Utils.findRequiredViewAsType(source, R.id.buyTipsView, "field 'buyTipsView'", BuyTipsView.class);
  }

  @Override
  public void unbind() {
    CashTicketInfoView target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.tv_service_info = null;
    target.tv_limit_info = null;
    target.price = null;
    target.orgPrice = null;
    target.buyTipsView = null;
  }
}
