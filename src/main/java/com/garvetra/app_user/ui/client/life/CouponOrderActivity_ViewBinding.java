/*
 * Binds CouponOrderActivity's address, contact, coupon, price, time and order views, and routes
 * clicks on layoutAddress, layoutCoupon and orderTopay to target.onViewClicked. Twelve fields are
 * assigned in all, three of them clickable. unbind clears every field, then the three listeners,
 * and throws if called again.
 */
package com.garvetra.app_user.ui.client.life;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garvetra.app_user.R;

/**
 * Binds the views of CouponOrderActivity by id and routes its clicks; unbind reverses it.
 */
public class CouponOrderActivity_ViewBinding implements Unbinder {
  private CouponOrderActivity target;

  /**
   * The three view* fields hold the clickable views only so unbind can remove their listeners,
   * which capture the activity.
   */
  private View viewLayoutAddress;

  private View viewLayoutCoupon;

  private View viewOrderTopay;

  public CouponOrderActivity_ViewBinding(CouponOrderActivity target) {
    // Binds against the window's decor view; call it only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponOrderActivity_ViewBinding(final CouponOrderActivity target, View source) {
    this.target = target;

    View view;
    // address itself has no listener; the clickable view in this pair is layoutAddress.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    viewLayoutAddress = view;
    // Debounced, so a quick second tap is dropped while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'orderCount'", TextView.class);
    // orderTopay, layoutAddress and layoutCoupon all call onViewClicked, which must tell them
    // apart by p0's id.
    view = Utils.findRequiredView(source, R.id.order_topay, "field 'orderTopay' and method 'onViewClicked'");
    target.orderTopay = Utils.castView(view, R.id.order_topay, "field 'orderTopay'", TextView.class);
    viewOrderTopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from the ids here: username and userphone use txt_user_name and
    // txt_user_phone, and tvCoupon uses R.id.txt_comment.
    target.username = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'username'", TextView.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.txt_user_phone, "field 'userphone'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponOrderActivity target = this.target;
    // target is the bound marker; once it is cleared, a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are nulled so the activity keeps no views from a layout that is going
    // away.
    target.address = null;
    target.layoutAddress = null;
    target.orderRecyclerview = null;
    target.layoutCoupon = null;
    target.orderTotal = null;
    target.orderCount = null;
    target.orderTopay = null;
    target.username = null;
    target.userphone = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvTime = null;

    // Only these three views got listeners, so only they need them removed.
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
    viewOrderTopay.setOnClickListener(null);
    viewOrderTopay = null;
  }
}
