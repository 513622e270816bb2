/*
 * Connects the confirmation screen's view fields to the views in its layout and sends taps on the
 * buy button to submitOrder; unbind undoes both. Each lookup fails with the quoted field
 * description if the id is missing or the view has the wrong type, so the layout must supply all
 * ten ids. The buy button is also kept in view7f0901db so that unbind can remove its click
 * listener.
 */
package com.garvetra.app_user.ui.life.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.garvetra.app_user.pay.view.PayWayView;
import com.garvetra.app_user.ui.life.view.CountView;

public class GoodsTicketOrderConfirmActivity_ViewBinding implements Unbinder {
    private GoodsTicketOrderConfirmActivity target;

    private View view7f0901db;

    public GoodsTicketOrderConfirmActivity_ViewBinding(GoodsTicketOrderConfirmActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsTicketOrderConfirmActivity_ViewBinding(GoodsTicketOrderConfirmActivity target, View source) {
        this.target = target;

        target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.tv_limit_info = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tv_limit_info'", TextView.class);
        target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
        target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'ticketTitle'", TextView.class);
        target.ticketImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ticketImage'", ImageView.class);
        target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shopping_name, "field 'shoppingName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buy_btn' and method 'submitOrder'");
        target.buy_btn = Utils.castView(view, R.id.buy_btn, "field 'buy_btn'", TextView.class);
        view7f0901db = view;
        // The debouncing listener ignores a second tap that arrives before its reset runs, so a
        // rapid double tap reaches submitOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitOrder();
            }
        });
        target.payWayView = Utils.findRequiredViewAsType(source, R.id.PayWayView, "field 'payWayView'", PayWayView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.CountView, "field 'countView'", CountView.class);
    }

    @Override
    public void unbind() {
        GoodsTicketOrderConfirmActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.total_price = null;
        target.price = null;
        target.tv_limit_info = null;
        target.tv_service_info = null;
        target.ticketTitle = null;
        target.ticketImage = null;
        target.shoppingName = null;
        target.buy_btn = null;
        target.payWayView = null;
        target.countView = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // holds the activity.
        view7f0901db.setOnClickListener(null);
        view7f0901db = null;
    }
}
