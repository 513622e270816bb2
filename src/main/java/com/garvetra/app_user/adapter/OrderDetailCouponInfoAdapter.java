/*
 * Adapter for the coupon list on the order-detail screen. Each row shows the coupon number in
 * groups of four characters, styles the row by coupon status, and opens a QR-code popup for the
 * number when the QR icon is tapped. The constructor starts with no data, so rows appear only
 * after data is set on the adapter.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderDetailBean;
import com.garvetra.app_user.popup.CouponQRCodePopup;

import function.utils.ClickUtils;

public class OrderDetailCouponInfoAdapter extends BaseQuickAdapter<LifeOrderDetailBean.GoodsInfoListBean.GoodsDetailInfoListBean, BaseViewHolder> {

  /**
   * Context that the click handler needs to build the popup; without it the popup is not shown.
   */
  private Context mContext;

  public OrderDetailCouponInfoAdapter(Context context) {
    super(R.layout.item_order_detail_coupon_info, null);
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, LifeOrderDetailBean.GoodsInfoListBean.GoodsDetailInfoListBean item) {
    AppCompatImageView imgQrCode = holder.getView(R.id.img_qr_code);
    TextView tvCouponCode = holder.getView(R.id.tv_coupon_code);
    TextView tvCouponStatus = holder.getView(R.id.tv_coupon_status);

    if (item != null) {
      if (!TextUtils.isEmpty(item.couponNo)) {
        String regex = "(.{4})";//4个为一组
        // A space goes after every full group of four, so "12345678" becomes "1234 5678 " with a
        // trailing space, and "123456" becomes "1234 56".
        tvCouponCode.setText(item.couponNo.replaceAll(regex, "$1 "));
      } else {
        tvCouponCode.setText("");
      }

      if (!TextUtils.isEmpty(item.couponStatus)) {
        /*
         * 1-未使用  4-已使用 5-已失效
         */
        String status = item.couponStatus;
        // Only "1", "4" and "5" change the views. Any other status, or an empty one, leaves the
        // row as the previous bind styled it.
        switch (status) {
          case "1":
            // Clears only the strike-through bit with a mask and keeps the other paint flags. The
            // QR icon is shown and the status label hidden.
            tvCouponCode.setPaintFlags(tvCouponCode.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tvCouponCode.setTextColor(Color.parseColor("#333333"));
            imgQrCode.setVisibility(View.VISIBLE);
            tvCouponStatus.setVisibility(View.GONE);
            break;
          case "4":
            // This replaces the whole flag set with hinting plus strike-through, so any other
            // paint flags are dropped. It also hides the QR icon and shows the "used" label.
            tvCouponCode.getPaint().setFlags(Paint.HINTING_ON | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCouponCode.setTextColor(Color.parseColor("#999999"));
            tvCouponStatus.setVisibility(View.VISIBLE);
            imgQrCode.setVisibility(View.GONE);
            tvCouponStatus.setText("已使用");
            break;
          case "5":
            // Same styling as "4", but the label reads expired.
            tvCouponCode.getPaint().setFlags(Paint.HINTING_ON | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCouponCode.setTextColor(Color.parseColor("#999999"));
            tvCouponStatus.setVisibility(View.VISIBLE);
            imgQrCode.setVisibility(View.GONE);
            tvCouponStatus.setText("已失效");
            break;
          default:
            break;
        }
      }

      // The listener is set on every bind, even when the QR icon is hidden.
      imgQrCode.setOnClickListener(v -> {
        // ClickUtils.isFastDoubleClick drops a tap that comes too soon after the previous one, so
        // a double tap cannot open two popups.
        if (ClickUtils.isFastDoubleClick(v)) {
          return;
        }
        // The popup opens only when there is a context and a coupon number.
        if (mContext != null && !TextUtils.isEmpty(item.couponNo)) {
          new XPopup.Builder(mContext)
              .asCustom(new CouponQRCodePopup(mContext, item.couponNo))
              .show();
        }
      });
    }
  }
}
