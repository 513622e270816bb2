/*
 * Looks up each child view of a GoodsTicketItemViewHolder row by id and assigns it to the matching
 * field, then clears those fields again on unbind. Each lookup fails with an error naming the
 * field if the view is missing or of the wrong type.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class GoodsTicketItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private GoodsTicketItemViewHolder target;

    public GoodsTicketItemViewHolder_ViewBinding(GoodsTicketItemViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.serviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'serviceInfo'", TextView.class);
        target.limitInfo = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'limitInfo'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsTicketItemViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the row's views.
        target.goodsImg = null;
        target.goodsTitle = null;
        target.serviceInfo = null;
        target.limitInfo = null;
        target.price = null;
        target.buyBtn = null;
    }
}
