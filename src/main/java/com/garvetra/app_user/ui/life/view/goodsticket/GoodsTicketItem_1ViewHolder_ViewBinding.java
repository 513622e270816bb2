/*
 * Connects an item view to a GoodsTicketItem_1ViewHolder by filling its six view fields (image,
 * title, price, discount, original price and buy button) with the children found by id, and
 * `unbind` later clears those same fields.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class GoodsTicketItem_1ViewHolder_ViewBinding implements Unbinder {
  private GoodsTicketItem_1ViewHolder target;

  /**
   * Every lookup is required, so `Utils.findRequiredViewAsType` throws if the item layout lacks
   * one of these ids or the view found is not the expected class. Each message names the holder
   * field to make that failure easy to trace.
   */
  public GoodsTicketItem_1ViewHolder_ViewBinding(GoodsTicketItem_1ViewHolder target, View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.org_price = Utils.findRequiredViewAsType(source, R.id.org_price, "field 'org_price'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsTicketItem_1ViewHolder target = this.target;
    // The target is nulled before the fields, so a second `unbind` call fails here instead of
    // silently clearing an already-released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.goodsTitle = null;
    target.price = null;
    target.discount = null;
    target.org_price = null;
    target.buyBtn = null;
  }
}
