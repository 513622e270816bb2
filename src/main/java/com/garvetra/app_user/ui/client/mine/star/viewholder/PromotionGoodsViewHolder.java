/*
 * Binds one promotable product into a list card and opens PromotionGoodsDetailActivity with the
 * same model when the card is tapped. The card shows the cover, name, commission ratio,
 * commission, sales, a struck-through scribing price and the minimum price. The tip row with the
 * seckill price appears only when that price is non-empty.
 */
package com.garvetra.app_user.ui.client.mine.star.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsDetailActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class PromotionGoodsViewHolder extends CommonViewHolder<PromotionGoodsModel> {


    private RoundedImageView ivGoodsCover;
    private TextView txtGoodsName;
    private TextView txtProportion;
    private TextView txtCommission;
    private TextView txtSalesNum;
    private LinearLayout layoutTip;
    private TextView txtScribingPrice;
    private TextView txtMinPrice;
    private TextView txtTipPrice;

    public PromotionGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivGoodsCover = findViewById(R.id.iv_goods_cover);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtProportion = findViewById(R.id.txt_proportion);
        txtCommission = findViewById(R.id.txt_commission);
        txtSalesNum = findViewById(R.id.txt_salesNum);
        layoutTip = findViewById(R.id.layout_tip);

        txtScribingPrice = findViewById(R.id.txt_scribingPrice);
        txtMinPrice = findViewById(R.id.txt_minPrice);
        txtTipPrice = findViewById(R.id.txt_tip_price);
    }

    @Override
    public void updateUI(Context context, PromotionGoodsModel goodsModel) {

        ImageLoader.loadImage(context, ivGoodsCover, goodsModel.getCover());
        txtGoodsName.setText(StringUtil.getString(goodsModel.getName()));
        // The labelled fields are formatted with %s after StringUtil.getString. For example, a
        // proportion of "10%" shows as "佣金比例:10%".
        txtProportion.setText(String.format("佣金比例:%s", StringUtil.getString(goodsModel.getProportion())));
        txtCommission.setText(String.format("佣金:%s", StringUtil.getString(goodsModel.getCommission())));
        txtSalesNum.setText(String.format("销量:%s", StringUtil.getString(goodsModel.getSalesNum())));


        // The scribing price is set directly, without StringUtil.getString, unlike the labelled
        // fields above it.
        txtScribingPrice.setText(goodsModel.getScribingPrice());
        // setFlags replaces the existing paint flags, so strike-through and anti-aliasing are set
        // together.
        txtScribingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        txtMinPrice.setText("¥" + goodsModel.getMinPrice());

        // Both branches set visibility, because a recycled holder could otherwise keep the tip row
        // from an earlier item.
        if (StringUtil.isNotEmpty(goodsModel.getSeckillPrice())) {
            txtTipPrice.setText( "¥" + goodsModel.getSeckillPrice());
            layoutTip.setVisibility(View.VISIBLE);
        } else {
            layoutTip.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, so the tap always opens the detail screen for the model
        // bound most recently.
        itemView.setOnClickListener(v -> {
            // 跳转到商品详情
            PromotionGoodsDetailActivity.showPromotionGoodsDetailActivity(context,goodsModel);

        });
    }
}
