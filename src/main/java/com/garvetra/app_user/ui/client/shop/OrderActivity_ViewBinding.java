/*
 * Binds an OrderActivity's view fields and click handling to the views under a layout root, and
 * later undoes that binding. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the activity. Four views also get a debouncing click listener that
 * forwards to the activity's single onClick. Their View references are kept here so unbind can
 * detach those listeners. unbind may run only once after construction; a second call throws
 * because target is cleared first.
 */
package com.garvetra.app_user.ui.client.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderActivity target;

  /**
   * These View references are kept only for clickable views, so unbind can remove their listeners.
   * txtSelectCouponView has no matching field in the activity.
   */
  private View txtAddAddressView;
  private View layoutAddressView;
  private View txtPayMoneyView;
  private View txtSelectCouponView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_add_address, "field 'txtAddAddress' and method 'onClick'");
    target.txtAddAddress = Utils.castView(view, R.id.txt_add_address, "field 'txtAddAddress'", TextView.class);
    txtAddAddressView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the clicked view
    // on so the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_user_phone, "field 'txtUserPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    target.txtGoodsMoney = Utils.findRequiredViewAsType(source, R.id.txt_goods_money, "field 'txtGoodsMoney'", TextView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", RelativeLayout.class);
    target.txtDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.txt_delivery_money, "field 'txtDeliveryMoney'", TextView.class);
    target.layoutDelivery = Utils.findRequiredViewAsType(source, R.id.layout_delivery, "field 'layoutDelivery'", RelativeLayout.class);
    target.txtCouponMoney = Utils.findRequiredViewAsType(source, R.id.txt_coupon_money, "field 'txtCouponMoney'", TextView.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", RelativeLayout.class);
    target.txtOrderCount = Utils.findRequiredViewAsType(source, R.id.txt_order_count, "field 'txtOrderCount'", TextView.class);
    target.txtOrderTotal = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'txtOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_pay_money, "field 'txtPayMoney' and method 'onClick'");
    target.txtPayMoney = Utils.castView(view, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
    txtPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.txt_select_coupon, "method 'onClick'");
    txtSelectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call made after this point hits the guard above.
    this.target = null;

    target.txtAddAddress = null;
    target.ivLocation = null;
    target.txtUserName = null;
    target.txtUserPhone = null;
    target.txtAddress = null;
    target.layoutAddress = null;
    target.orderRecyclerview = null;
    target.txtGoodsMoney = null;
    target.layoutGoods = null;
    target.txtDeliveryMoney = null;
    target.layoutDelivery = null;
    target.txtCouponMoney = null;
    target.layoutCoupon = null;
    target.txtOrderCount = null;
    target.txtOrderTotal = null;
    target.txtPayMoney = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable after unbind.
    txtAddAddressView.setOnClickListener(null);
    txtAddAddressView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    txtPayMoneyView.setOnClickListener(null);
    txtPayMoneyView = null;
    txtSelectCouponView.setOnClickListener(null);
    txtSelectCouponView = null;
  }
}
