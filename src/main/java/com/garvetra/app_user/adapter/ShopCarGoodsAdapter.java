/*
 * Binds each goods entry of a store's cart row: name, spec, line total, count, image and a check
 * box. Clicks on the check box, plus and minus are reported through the StateChangeListener given
 * at construction, which ShopCarAdapter uses to recount the store's checked state and forward to
 * the cart screen. The plus and minus handlers change the shown price text directly and pass the
 * new count out; the entry's own buy count is not changed here.
 */
package com.garvetra.app_user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;

import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

import java.math.BigDecimal;

public class ShopCarGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
     StateChangeListener stateChangeListener;
     private CheckImageView ivCheck;
    public ShopCarGoodsAdapter(StateChangeListener stateChangeListener) {
        super(R.layout.item_shop_car_goods,null);
        this.stateChangeListener=stateChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ivCheck = helper.getView(R.id.iv_check);
        TextView tvGoodsPrice = helper.findView(R.id.tv_goods_price);
        // Line total is unit price times buy count, e.g. 12.5 × 3 = 37.5. It is shown as an
        // exact decimal amount.
        BigDecimal allPrice = BigDecimal.valueOf(item.getPrice()).multiply(BigDecimal.valueOf(item.getBuyCount()));
        // The unit price is captured so the plus and minus handlers can adjust the shown total by
        // exactly one unit.
        Double singlePrice = item.getPrice();
        ImageView goodsImg = helper.findView(R.id.iv_goods_image);

        ImageView img_jia = helper.findView(R.id.iv_add);
        ImageView img_jian = helper.findView(R.id.iv_minus);

        helper.setText(R.id.tv_goods_name,item.getGoodsName());
        helper.setText(R.id.txt_specification,"规格："+item.getSkuProp());
        tvGoodsPrice.setText(allPrice.toPlainString());
        helper.setText(R.id.tv_count,item.getBuyCount()+"");
        ImageLoader.loadImage(getContext(),goodsImg,item.getImagePath());
        if (item.isChecked()){
            ivCheck.setChecked(true);
        }else {
            ivCheck.setChecked(false);
        }




        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set to the same value just above, so state always ends up equal
                // to the entry's new checked flag.
                boolean state;
                if (item.isChecked()){
                  ivCheck.setChecked(false);
                }else {
                    ivCheck.setChecked(true);
                }
                if (ivCheck.isChecked()){
                    item.setChecked(true);
                }else {
                    item.setChecked(false);
                }
                if (ivCheck.isChecked()||item.isChecked()){
                    state=true;
                }else {
                    state=false;
                }

                // Rows are rebound before the listener runs, so the parent recounts store state
                // from flags that are already updated.
                notifyDataSetChanged();
                stateChangeListener.StateChange(state,item.getCartId());
            }
        });

         img_jia.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The new total is read back from the price text and one unit is added: a shown
                 // 37.5 with unit 12.5 becomes 50.0. The listener receives buy count plus one.
                 int num = item.getBuyCount()+1;
                 Double newPrice = Double.parseDouble(tvGoodsPrice.getText().toString())+singlePrice;
                 tvGoodsPrice.setText(newPrice+"");
                 stateChangeListener.goodStateAdd(num,item.getCartId());
                 notifyDataSetChanged();
             }
         });
        img_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1: at count 1 the result 0 fails the check and nothing
                // changes, neither the price text nor the listener.
                int num = item.getBuyCount()-1;
                if (num>=1){
                    Double newPrice = Double.parseDouble(tvGoodsPrice.getText().toString())-singlePrice;
                    tvGoodsPrice.setText(newPrice+"");
                    stateChangeListener.goodsStateJian(num,item.getCartId());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
