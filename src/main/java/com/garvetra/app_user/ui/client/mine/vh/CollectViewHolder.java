/*
 * Fills one row of the collected-goods list from a GoodsModel: name, image, current price,
 * struck-through original price, sales count and a selection mark. initView caches the row's views
 * and updateUI writes the model into them, so updateUI depends on initView having run first.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class CollectViewHolder extends CommonViewHolder<GoodsModel> {

    /**
     * Only the checkbox is public, so code outside the holder can reach it directly.
     */
    public CheckImageView ivCheckbox;
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvSale;
    private TextView tvPrice;
    private TextView tvPriceInit;

    public CollectViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivCheckbox = (CheckImageView) findViewById(R.id.iv_checkbox);
        ivImg = findViewById(R.id.iv_img);
        tvTitle = findViewById(R.id.tv_title);
        // The price id comes from the base library's R class, so the row layout must use that
        // library's tv_price id.
        tvPrice = findViewById(com.wb.base.R.id.tv_price);
        tvPriceInit = findViewById(R.id.tv_price_init);
        tvSale = findViewById(R.id.tv_sale);
    }

    @Override
    public void updateUI(Context context, GoodsModel model) {
        tvTitle.setText(model.getName());
        ImageLoader.loadImage(context, ivImg, model.getProductPicture(), R.mipmap.icon_default_image);
        // A price of 12.5 shows as ¥12.5. The value is inserted as it is, with no rounding.
        tvPrice.setText(String.format("¥%s", model.getPrice()));
        tvPriceInit.setText(model.getScribingPrice());
        // OR-ing keeps the paint's existing flags and adds strike-through, so repeating this on
        // every bind changes nothing further.
        tvPriceInit.getPaint().setFlags(tvPriceInit.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tvSale.setText(String.format("销量:%s", model.getSalesNum()));
        // The mark is chosen from the model on every bind, so a recycled row never keeps the
        // previous item's selection image.
        ivCheckbox.setImageResource(model.isChecked() ? R.mipmap.ic_select : R.mipmap.ic_un_select);
    }
}
