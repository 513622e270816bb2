/*
 * Connects LocalLifeOrderDetailActivity's annotated view fields and its onViewClicked handler to
 * the views of its layout, and undoes that on unbind. The constructor looks up each ID under the
 * given root, throwing if a required view is absent or of the wrong type. It wires bottom_btn and
 * tel_btn to onViewClicked through debouncing listeners. Those two views are kept in fields only
 * so unbind can remove their listeners. unbind then clears every bound field, and a second call
 * throws.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;

import function.widget.imageview.RoundedImageView;

public class LocalLifeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LocalLifeOrderDetailActivity target;

  private View bottomBtnView;

  private View telBtnView;

  public LocalLifeOrderDetailActivity_ViewBinding(LocalLifeOrderDetailActivity target) {
    // Binding against the window's decor view lets any ID in the activity's whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  public LocalLifeOrderDetailActivity_ViewBinding(final LocalLifeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to name the field in the exception message when the view
    // is missing or has the wrong type.
    target.mOrderResultTV = Utils.findRequiredViewAsType(source, R.id.order_result_tv, "field 'mOrderResultTV'", TextView.class);
    target.mOrderResultImg = Utils.findRequiredViewAsType(source, R.id.order_result_img, "field 'mOrderResultImg'", ImageView.class);
    target.mShopNameTV = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'mShopNameTV'", TextView.class);
    target.mShopAddrTV = Utils.findRequiredViewAsType(source, R.id.shop_addr_tv, "field 'mShopAddrTV'", TextView.class);
    target.mShopNameTV1 = Utils.findRequiredViewAsType(source, R.id.shop_name_tv1, "field 'mShopNameTV1'", TextView.class);
    target.mGoodsNameTV = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTV'", TextView.class);
    target.mGoodsNormalTV = Utils.findRequiredViewAsType(source, R.id.goods_normal_tv, "field 'mGoodsNormalTV'", TextView.class);
    target.mGoodsPriceTV = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'mGoodsPriceTV'", TextView.class);
    target.mGoodsCountTV = Utils.findRequiredViewAsType(source, R.id.goods_count_tv, "field 'mGoodsCountTV'", TextView.class);
    target.mOrderNumTV = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTV'", TextView.class);
    target.mGoodsPriceTV1 = Utils.findRequiredViewAsType(source, R.id.goods_price_tv1, "field 'mGoodsPriceTV1'", TextView.class);
    target.mCouponTV = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTV'", TextView.class);
    target.mOrderNumTV1 = Utils.findRequiredViewAsType(source, R.id.order_num_tv1, "field 'mOrderNumTV1'", TextView.class);
    target.mOrderTimeTV = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'mOrderTimeTV'", TextView.class);
    target.mPayTimeTV = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTV'", TextView.class);
    target.mRefundTV = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTV'", TextView.class);
    target.mRefundRl = Utils.findRequiredViewAsType(source, R.id.refund_rl, "field 'mRefundRl'", RelativeLayout.class);
    target.mUseTimeTV = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'mUseTimeTV'", TextView.class);
    target.mUseTimeRl = Utils.findRequiredViewAsType(source, R.id.use_time_rl, "field 'mUseTimeRl'", RelativeLayout.class);
    target.mAppraiseRl = Utils.findRequiredViewAsType(source, R.id.appraise_rl, "field 'mAppraiseRl'", RelativeLayout.class);
    target.mAppraiseTimeTV = Utils.findRequiredViewAsType(source, R.id.appraise_time_tv, "field 'mAppraiseTimeTV'", TextView.class);
    target.mActualMoneyTV = Utils.findRequiredViewAsType(source, R.id.actual_money_tv, "field 'mActualMoneyTV'", TextView.class);
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRl'", RelativeLayout.class);
    // bottom_btn is both a field and a click target, so it is found as a plain View, cast to
    // Button, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", Button.class);
    bottomBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", RoundedImageView.class);
    // tel_btn has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tel_btn, "method 'onViewClicked'");
    telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalLifeOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderResultTV = null;
    target.mOrderResultImg = null;
    target.mShopNameTV = null;
    target.mShopAddrTV = null;
    target.mShopNameTV1 = null;
    target.mGoodsNameTV = null;
    target.mGoodsNormalTV = null;
    target.mGoodsPriceTV = null;
    target.mGoodsCountTV = null;
    target.mOrderNumTV = null;
    target.mGoodsPriceTV1 = null;
    target.mCouponTV = null;
    target.mOrderNumTV1 = null;
    target.mOrderTimeTV = null;
    target.mPayTimeTV = null;
    target.mRefundTV = null;
    target.mRefundRl = null;
    target.mUseTimeTV = null;
    target.mUseTimeRl = null;
    target.mAppraiseRl = null;
    target.mAppraiseTimeTV = null;
    target.mActualMoneyTV = null;
    target.mBottomRl = null;
    target.mBottomBtn = null;
    target.mGoodsImg = null;

    // Removing the listeners means the views no longer hold this binding and, through it, the
    // activity.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    telBtnView.setOnClickListener(null);
    telBtnView = null;
  }
}
