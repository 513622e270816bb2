/*
 * Links a GroupTicketInfoView to its nine child views by id, including the image slider and
 * buy-tips view, and clears those fields again when unbound.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.life.view.BuyTipsView;

public class GroupTicketInfoView_ViewBinding implements Unbinder {
  private GroupTicketInfoView target;

  /**
   * For a custom view, the view itself is the root to search, so it is passed as both target and
   * source.
   */
  public GroupTicketInfoView_ViewBinding(GroupTicketInfoView target) {
    this(target, target);
  }

  /**
   * Every id is required, so a layout missing any of these children, or holding one of the wrong
   * class, fails here during binding and not later in `setGoodsTicket`.
   */
  public GroupTicketInfoView_ViewBinding(GroupTicketInfoView target, View source) {
    this.target = target;

    target.goodsDetailImageSlider = Utils.findRequiredViewAsType(source, R.id.goodsDetailImageSlider, "field 'goodsDetailImageSlider'", GoodsDetailImageSlider.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.line_price = Utils.findRequiredViewAsType(source, R.id.line_price, "field 'line_price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
    target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
    target.buyTipsView = Utils.findRequiredViewAsType(source, R.id.buyTipsView, "field 'buyTipsView'", BuyTipsView.class);
  }

  @Override
  public void unbind() {
    GroupTicketInfoView target = this.target;
    // Unbinding twice throws, because the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailImageSlider = null;
    target.price = null;
    target.line_price = null;
    target.discount = null;
    target.count_down = null;
    target.title = null;
    target.tv_service_info = null;
    target.tv_limit_info = null;
    target.buyTipsView = null;
  }
}
