/*
 * Renders one selectable goods row for SelectGoodsFragment: a check mark, a rounded cover, the
 * name, commission rate and amount, sales, the current price and a struck-through original price,
 * and a hint line with the seckill price. checkView and tvAddLibs are public because the fragment
 * sets their click handling and visibility. updateUI only mirrors the model's checked state.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class SelectGoodsViewHolder extends CommonViewHolder<GoodsModel> {

    public CheckImageView checkView;
    public TextView tvAddLibs;
    private ImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView tvCommissionRate;
    private TextView tvCommission;
    private TextView tvSalesVolume;
    private TextView tvGoodsDiscount;
    private TextView tvGoodsPrice;
    private TextView tvLivePrice;


    public SelectGoodsViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        checkView = (CheckImageView) findViewById(R.id.check_view);
        tvAddLibs = (TextView) findViewById(R.id.txt_add_libs);
        ivGoodsImage = (ImageView) findViewById(R.id.iv_goods_image);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        tvCommissionRate = (TextView) findViewById(R.id.tv_commission_rate);
        tvCommission = (TextView) findViewById(R.id.tv_commission);
        tvSalesVolume = (TextView) findViewById(R.id.tv_sales_volume);
        tvGoodsDiscount = (TextView) findViewById(R.id.tv_goods_discount);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvLivePrice = (TextView) findViewById(R.id.tv_live_price);
    }

    @Override
    public void updateUI(Context context, GoodsModel goodsModel) {
        // The check mark follows the model on each bind; the fragment toggles the model and
        // redraws rather than reading the view's state.
        checkView.setChecked(goodsModel.isChecked());
        // 10 is the corner radius handed to the rounded-image loader.
        ImageLoader.loadRoundImage(context, ivGoodsImage, goodsModel.getCover(), 10);
        txtGoodsName.setText(StringUtil.getString(goodsModel.getName()));
        tvCommissionRate.setText(String.format("佣金比例:%s", goodsModel.getProportion()));
        tvCommission.setText(String.format("佣金:%s", StringUtil.getString(goodsModel.getCommission())));
        tvSalesVolume.setText(String.format("销量:%s", goodsModel.getSalesNum()));
        // Only the minimum price is shown here, prefixed with a yuan sign, unlike the min-max
        // range on the goods cards.
        tvGoodsPrice.setText(String.format("￥%s", goodsModel.getMinPrice()));
        tvGoodsDiscount.setText(String.format("￥%s", goodsModel.getScribingPrice()));
        // setFlags replaces any existing paint flags with strike-through plus anti-aliasing, which
        // marks this text as the price before discount.
        tvGoodsDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvLivePrice.setText(String.format("温馨提示：直播时可以设置秒杀价为:￥%s", goodsModel.getSeckillPrice()));
    }
}
