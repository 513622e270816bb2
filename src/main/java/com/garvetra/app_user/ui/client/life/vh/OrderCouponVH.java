/*
 * Holds the views of the coupon order layout and fills them from a HomeLifeCouponVO. setShow loads
 * the product image and name and writes the single unit price into the item price, goods total and
 * order total views. It does not touch the quantity controls or the pay amount view.
 */
package com.garvetra.app_user.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import function.utils.imageloader.ImageLoader;

public class OrderCouponVH extends BasicViewHolder {

    public TextView tv_goods_money;
    public TextView tv_order_total;
    public TextView tv_pay_money;
    public ImageView iv_goods_image;
    public TextView tv_name;
    public TextView tv_goods_price;
    public ImageView iv_minus;
    public TextView tv_count;
    public ImageView iv_add;

    public OrderCouponVH(ViewGroup rootView) {
        super(rootView);
        tv_goods_money = rootView.findViewById(R.id.tv_goods_money);
        tv_order_total = rootView.findViewById(R.id.tv_order_total);
        tv_pay_money = rootView.findViewById(R.id.tv_pay_money);
        iv_goods_image = rootView.findViewById(R.id.iv_goods_image);
        tv_name = rootView.findViewById(R.id.tv_name);
        tv_goods_price = rootView.findViewById(R.id.tv_goods_price);
        iv_minus = rootView.findViewById(R.id.iv_minus);
        tv_count = rootView.findViewById(R.id.tv_count);
        iv_add = rootView.findViewById(R.id.iv_add);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_order_layout;
    }

    /**
     * A null value object leaves the views as they are.
     */
    public void setShow(HomeLifeCouponVO homeLifeCouponVO) {
        if (homeLifeCouponVO != null) {
            ImageLoader.loadImage(iv_goods_image.getContext(), iv_goods_image, homeLifeCouponVO.getImagePath());
            tv_name.setText(Utils.noNull(homeLifeCouponVO.getName()));
            // The same MoneyUtils-formatted price fills all three money views. The totals
            // therefore match one unit regardless of the value shown in tv_count.
            tv_goods_price.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()));
            tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()));
            tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()));
        }
    }
}
