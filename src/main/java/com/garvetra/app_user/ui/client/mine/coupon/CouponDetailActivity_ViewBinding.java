/*
 * Wires CouponDetailActivity's view fields to the views in its layout and routes clicks on four of
 * them to the activity's single onClick. The constructor looks up every view once and casts each
 * to its field type. It also keeps the four clickable views in its own fields. unbind later nulls
 * the activity fields and removes those click listeners, so it must follow the constructor and can
 * run only once. All four clicks share onClick, which has to tell them apart by the view it
 * receives.
 */
package com.garvetra.app_user.ui.client.mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.wb.base.custom.RoundAngleImageView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CouponDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the QR-code view; the other three View
   * fields do the same for their views.
   */
  private View imgQrcodeView;
  private View tvShopNumView;
  private View tvContentShopNameView;
  private View tvShopAddressView;

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // With only an activity, lookups search the window's decor view, so the content hierarchy must
    // already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field's name if the id is absent or the view has
    // another type, so a layout change that drops or retypes a view fails here rather than later
    // as a null.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundAngleImageView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tv_order_desc'", TextView.class);
    target.tv_unit_price = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    // This id comes from the base module's R class rather than the app's, so the layout must hold
    // the view under that module's id.
    target.tv_num = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'tv_num'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'img_qrcode' and method 'onClick'");
    target.img_qrcode = Utils.castView(view, R.id.img_qrcode, "field 'img_qrcode'", AppCompatImageView.class);
    imgQrcodeView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_num, "field 'tv_shop_num' and method 'onClick'");
    target.tv_shop_num = Utils.castView(view, R.id.tv_shop_num, "field 'tv_shop_num'", TextView.class);
    tvShopNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.img = null;
    target.tv_order_name = null;
    target.tv_order_desc = null;
    target.tv_unit_price = null;
    target.tv_num = null;
    target.img_qrcode = null;
    target.tv_coupon_code = null;
    target.layout_coupon = null;
    target.layout_shop = null;
    target.tv_shop_num = null;
    target.tv_content_shop_name = null;
    target.tv_shop_address = null;
    target.tv_distance = null;
    target.layout_usage_notice = null;
    target.useRuleRecyclerView = null;

    // Removing the listeners drops the anonymous handlers, each of which refers to the activity.
    imgQrcodeView.setOnClickListener(null);
    imgQrcodeView = null;
    tvShopNumView.setOnClickListener(null);
    tvShopNumView = null;
    tvContentShopNameView.setOnClickListener(null);
    tvContentShopNameView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
  }
}
