/*
 * Renders one coupon row from a CouponModel: amount, explanation, expiry, a scope line and an
 * action label. The scope line is chosen by priority. A coupon tied to a goods id is labelled as a
 * specific-goods coupon. Otherwise a non-empty threshold text from getFullAmount is shown.
 * Otherwise the row says the coupon is valid for all categories. initView caches the views that
 * updateUI later fills.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;

/**
 * 优惠券
 */
public class CouponViewHolder extends CommonViewHolder<CouponModel> {
    private TextView tvCouponType;
    private TextView tvPrice;
    private LinearLayout layoutDiscount;
    private TextView txtFullAmount;
    private TextView txtAmount;
    private TextView tvCouponDesc;
    private TextView tvTime;
    private TextView txtFunction;
    private TextView txtExplain;

    public CouponViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        tvCouponType = (TextView) findViewById(R.id.tv_coupon_type);
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        layoutDiscount = (LinearLayout) findViewById(R.id.layout_discount);
        txtFullAmount = (TextView) findViewById(R.id.txt_full_amount);
        txtAmount = (TextView) findViewById(R.id.txt_amount);
        tvCouponDesc = (TextView) findViewById(R.id.tv_coupon_desc);
        tvTime = (TextView) findViewById(R.id.tv_time);
        txtFunction = (TextView) findViewById(R.id.txt_function);
        txtExplain = (TextView) findViewById(R.id.txt_explain);
    }

    @Override
    public void updateUI(Context context, CouponModel couponModel) {

        int status = couponModel.getStatus();
        tvPrice.setText(couponModel.getAmount());
        txtExplain.setText(couponModel.getDescription());
        String goodsId = couponModel.getGoodsId();
        // Example: a coupon with no goods id but a threshold text shows that threshold text, and
        // one with neither shows the all-categories label. A goods id takes precedence even when a
        // threshold is also set.
        if (StringUtil.isNotEmpty(goodsId)){
            tvCouponDesc.setText("指定商品劵");
        }else{
            if (StringUtil.isNotEmpty(couponModel.getFullAmount())){
                tvCouponDesc.setText(couponModel.getFullAmount());
            }else {
                tvCouponDesc.setText("全品类商品通用");
            }

        }
        // Status 0 (not claimed yet) shows "claim now", which the list's tap claims. Every other
        // status shows "use now".
        txtFunction.setText(status == 0?"立即领取":"立即使用");
        // The end time is appended after the valid-until prefix as given, with no date formatting
        // here.
        tvTime.setText("有效期至:"+couponModel.getEndTime());
    }
}
