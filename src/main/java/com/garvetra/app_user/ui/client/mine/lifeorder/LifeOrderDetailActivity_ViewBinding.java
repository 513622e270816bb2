/*
 * Connects LifeOrderDetailActivity to its layout by looking up each widget by resource id, storing
 * it in the activity's fields and routing clicks on seven views to the activity's single
 * onClick(View). A constructor does all lookups and listener setup at once, so the layout must
 * already be in place when it runs. The class keeps the bound activity and the seven clickable
 * views. unbind() reverses the work: it clears the 37 activity fields and detaches every listener,
 * and it may be called only once.
 */
package com.garvetra.app_user.ui.client.mine.lifeorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.wb.base.custom.RoundAngleImageView;

/**
 * Used as an Unbinder, so the caller keeps the returned instance and calls unbind() when the
 * activity's views should be released.
 */
public class LifeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a second
   * call.
   */
  private LifeOrderDetailActivity target;

  /**
   * The seven clickable views are kept here only so unbind() can remove their listeners, since
   * four of them have no matching field on the activity.
   */
  private View tvShopNumView;
  private View tvContentShopNameView;
  private View tvShopAddressView;
  private View layoutShopCouponView;
  private View tvCopyView;
  private View tvTransactionSnapshotView;
  private View tvGoPayView;

  public LifeOrderDetailActivity_ViewBinding(LifeOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LifeOrderDetailActivity_ViewBinding(final LifeOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.layout_status = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layout_status'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    target.layout_countdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layout_countdown'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // RoundAngleImageView comes from the shared base module, so the layout must use that class for
    // R.id.img or the typed lookup fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundAngleImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tv_order_desc'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    // This id is read from the base module's R class rather than the app's own, so the widget is
    // expected to come from a layout or include defined in that module.
    target.tv_num = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.payRecyclerView, "field 'payRecyclerView'", RecyclerView.class);
    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
    target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.layout_detail_content = Utils.findRequiredViewAsType(source, R.id.layout_detail_content, "field 'layout_detail_content'", LinearLayout.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", LinearLayout.class);
    // A view that is both a field and a click target is found once, then cast separately so the
    // same instance is stored on the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_num, "field 'tv_shop_num' and method 'onClick'");
    target.tv_shop_num = Utils.castView(view, R.id.tv_shop_num, "field 'tv_shop_num'", TextView.class);
    tvShopNumView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread resets its
    // shared enabled flag, so a fast double tap calls onClick once. That flag is shared across
    // listeners, so a tap on another button in that same window is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself in, so the activity's onClick must tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_shop_name, "field 'tv_content_shop_name' and method 'onClick'");
    target.tv_content_shop_name = Utils.castView(view, R.id.tv_content_shop_name, "field 'tv_content_shop_name'", TextView.class);
    tvContentShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address' and method 'onClick'");
    target.tv_shop_address = Utils.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.layout_usage_notice = Utils.findRequiredViewAsType(source, R.id.layout_usage_notice, "field 'layout_usage_notice'", LinearLayout.class);
    target.useRuleRecyclerView = Utils.findRequiredViewAsType(source, R.id.useRuleRecyclerView, "field 'useRuleRecyclerView'", RecyclerView.class);
    target.layout_order_info = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layout_order_info'", LinearLayout.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.layout_payment_method = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layout_payment_method'", LinearLayout.class);
    target.tv_payment_method = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tv_payment_method'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.layout_pay_money = Utils.findRequiredViewAsType(source, R.id.layout_pay_money, "field 'layout_pay_money'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    // This view and the next three are click targets only; the activity has no field for them, so
    // losing the saved reference would leave their listeners attached after unbind().
    view = Utils.findRequiredView(source, R.id.layout_shop_coupon, "method 'onClick'");
    layoutShopCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transaction_snapshot, "method 'onClick'");
    tvTransactionSnapshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is bound last; if any earlier required lookup throws, the constructor stops
    // and none of the later views get listeners.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onClick'");
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeOrderDetailActivity target = this.target;
    // A second unbind() hits this check because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call fails at the check
    // above instead of touching cleared state.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the view tree; code in the
    // activity that touches them after unbind() will see null.
    target.layout_status = null;
    target.tv_status = null;
    target.tv_status_desc = null;
    target.layout_countdown = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.tv_shop_name = null;
    target.img = null;
    target.tv_order_name = null;
    target.tv_order_desc = null;
    target.tvUnitPrice = null;
    target.tv_num = null;
    target.layout_pay = null;
    target.payRecyclerView = null;
    target.layout_coupon = null;
    target.tv_coupon_num = null;
    target.couponRecyclerView = null;
    target.tv_coupon_time = null;
    target.layout_detail_content = null;
    target.contentRecyclerView = null;
    target.layout_shop = null;
    target.tv_shop_num = null;
    target.tv_content_shop_name = null;
    target.tv_shop_address = null;
    target.tv_distance = null;
    target.layout_usage_notice = null;
    target.useRuleRecyclerView = null;
    target.layout_order_info = null;
    target.tv_order_code = null;
    target.tv_order_time = null;
    target.layout_payment_method = null;
    target.tv_payment_method = null;
    target.tv_pay_time = null;
    target.tv_total_money = null;
    target.layout_pay_money = null;
    target.tv_pay_money = null;

    // Detaching each listener matters because every anonymous listener captured the activity, so a
    // view that outlives it would otherwise keep the activity reachable.
    tvShopNumView.setOnClickListener(null);
    tvShopNumView = null;
    tvContentShopNameView.setOnClickListener(null);
    tvContentShopNameView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    layoutShopCouponView.setOnClickListener(null);
    layoutShopCouponView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvTransactionSnapshotView.setOnClickListener(null);
    tvTransactionSnapshotView = null;
    tvGoPayView.setOnClickListener(null);
    // After this line all seven saved views are null, so the instance holds no views and no
    // activity and cannot be bound again.
    tvGoPayView = null;
  }
}
