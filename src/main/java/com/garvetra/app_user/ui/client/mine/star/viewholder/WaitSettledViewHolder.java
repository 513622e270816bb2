/*
 * Binds a promotion order into a row: shop image, pay time, shop and goods names, payment, income
 * and commission. A status badge's text, text color and stroke color are chosen by comparing the
 * order's status string with the three PromotionOrderStatus types.
 */
package com.garvetra.app_user.ui.client.mine.star.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.UserMarketDetail;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class WaitSettledViewHolder extends CommonViewHolder<UserMarketDetail> {


    private RoundedImageView ivShopImage;
    private TextView txtShopName;
    private TextView txtPayTime;
    private TextView txtGoodsName;
    private TextView txtPayment;
    private TextView txtIncome;
    private TextView txtCommission;
    private SuperShapeTextView txtOrderStatus;

    public WaitSettledViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {

        ivShopImage = findViewById(R.id.iv_shop_image);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtShopName = findViewById(R.id.txt_shop_name);
        txtOrderStatus = findViewById(R.id.txt_order_status);
        txtPayment = findViewById(R.id.txt_payment);
        txtIncome = findViewById(R.id.txt_income);
        txtCommission = findViewById(R.id.txt_commission);
        txtPayTime = findViewById(R.id.txt_pay_time);
    }

    @Override
    public void updateUI(Context context, UserMarketDetail marketDetail) {

        ImageLoader.loadImage(context, ivShopImage, marketDetail.getImagePath());
        // The pay time is followed by the fixed suffix 付款.
        txtPayTime.setText( StringUtil.getString(marketDetail.getPayTime()) + "付款");
        txtShopName.setText( "店铺名称:" + StringUtil.getString(marketDetail.getShopName()));
        txtGoodsName.setText(StringUtil.getString(marketDetail.getGoodsName()));
        // Only the payment goes through StringUtil.getString. Income and commission below are
        // joined to the currency sign directly.
        txtPayment.setText("¥" + StringUtil.getString(marketDetail.getPrice()));
        txtIncome.setText("¥" + marketDetail.getIncome());
        txtCommission.setText("¥" + marketDetail.getCommission());


        // The status must be non-null, because equals is called on it.
        String status = marketDetail.getStatus();
        // For a pending order, the text color and the badge stroke use the same color value, so
        // the badge outline matches its label.
        if (status.equals(BaseEnumManager.PromotionOrderStatus.待结算.type)) {
            txtOrderStatus.setText("待结算");
            txtOrderStatus.setTextColor(Color.parseColor("#4DA4F5"));
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#4DA4F5"));
        } else if (status.equals(BaseEnumManager.PromotionOrderStatus.已结算.type)) {
            txtOrderStatus.setText("已结算");
            txtOrderStatus.setTextColor(Color.parseColor("#EBEBEB"));
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#EBEBEB"));
        } else if (status.equals(BaseEnumManager.PromotionOrderStatus.已失效.type)) {
            txtOrderStatus.setText("已失效");
            txtOrderStatus.setTextColor(Color.parseColor("#EBEBEB"));
            txtOrderStatus.getSuperManager().setStrokeColor(Color.parseColor("#EBEBEB"));
        }

    }
}
