/*
 * Fills one list row from an OrderGoodsInfoModel: image, status badge, name, level-one name,
 * normal and seckill price ranges, seckill time and join count. initView looks each view up once.
 * updateUI, called for every bound item, overwrites all of them, so a reused row keeps nothing
 * from its previous item. Status drives both the badge background and its text.
 */
package com.garvetra.app_user.ui.brand.activity.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.model.OrderGoodsInfoModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveGoodsViewHolder extends CommonViewHolder<OrderGoodsInfoModel> {
   private RoundedImageView main;
   private TextView goodsStatus;
   private TextView name;
   private TextView type;
   private TextView msj;
   private TextView tv_zdj;
   private TextView time;
   private TextView number;
    public LiveGoodsViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        main = findViewById(R.id.img_main);
        goodsStatus = findViewById(R.id.tv_goodsStatus);
        name = findViewById(R.id.name);
        type = findViewById(R.id.type);
        msj = findViewById(R.id.tv_msj);
        tv_zdj = findViewById(R.id.tv_zdj);
        time = findViewById(R.id.time);
        number = findViewById(R.id.txt_joinMerchantNumber);
    }

    @Override
    public void updateUI(Context context, OrderGoodsInfoModel goodsCouponModel) {
        // Loads from imagePath rather than goodsImagePath; the model carries both.
        ImageLoader.loadImage(context,main,goodsCouponModel.getImagePath());
        // Only statuses 1, 2 and 3 set the badge. Any other value clears the background and text
        // left over from the row this view last showed.
        if(goodsCouponModel.getStatus() == 1){
            goodsStatus.setBackgroundResource(R.mipmap.img_kms);
            goodsStatus.setText("可秒杀");
        }else if (goodsCouponModel.getStatus() == 2){
            goodsStatus.setBackgroundResource(R.mipmap.img_wks);
            goodsStatus.setText("未开始");
        }else if (goodsCouponModel.getStatus() == 3){
            goodsStatus.setBackgroundResource(R.mipmap.img_yjs);
            goodsStatus.setText("已结束");
        }else {
            goodsStatus.setBackgroundResource(0);
            goodsStatus.setText("");
        }
        // Appending an empty string converts the getter's result to text before setText.
        name.setText(goodsCouponModel.getName()+"");
        type.setText(goodsCouponModel.getLevelOneName()+"");
        // Both ends are printed as stored strings with a tilde between them. Min "9.9" and max
        // "19.9" show as ￥9.9~19.9, and equal ends still show as a range.
        msj.setText("￥"+goodsCouponModel.getMinPrice()+"~"+goodsCouponModel.getMaxPrice());
        // Same pattern for the seckill range, built from the two seckill strings.
        tv_zdj.setText("￥"+goodsCouponModel.getMinSeckillPrice()+"~"+goodsCouponModel.getMaxSeckillPrice());
        time.setText("直播秒杀时间:"+goodsCouponModel.getSeckillTime());
        // %s takes joinNumber as stored; "5" is placed between the fixed prefix and suffix.
        number.setText(String.format("应答加盟商数:%s家",goodsCouponModel.getJoinNumber()));
    }


}
