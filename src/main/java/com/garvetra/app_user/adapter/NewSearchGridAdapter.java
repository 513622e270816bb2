/*
 * Adapter that fills one search-result grid cell per GoodsModel with the goods name, a price
 * range, a sales count and a cover image, and opens that goods' detail screen when the cell is
 * tapped. The super call always passes the item_searchgrid layout.
 */
package com.garvetra.app_user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.sytelio.basic.adapter.CommonAdapter;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.List;

public class NewSearchGridAdapter extends CommonAdapter<GoodsModel> {
    public NewSearchGridAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        super(R.layout.item_searchgrid, data);
    }

    /**
     * Runs once for each bind of a cell, so the click listener below is set again every time and
     * always captures the item bound most recently.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GoodsModel item) {
       helper.setText(R.id.tv_goods_name,item.getName());
       // Joins the two prices with a hyphen, so a minimum of 10 and a maximum of 25 show as
       // "10-25".
       helper.setText(com.wb.base.R.id.tv_price,item.getMinPrice()+"-"+item.getMaxPrice());
       // Puts the sales-count label in front of the number.
       helper.setText(R.id.tv_xlNum,"销量："+item.getSalesNum());
        SuperShapeImageView iv_goods_image=helper.findView(R.id.iv_goods_image);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by concatenating it with "", because start takes
                // the id as text.
                GoodsDetailsActivity.start(helper.itemView.getContext(),""+item.getId());
            }
        });
        // R.mipmap.home_banner is the fallback image passed to the loader.
        ImageLoader.loadImage(getContext(),iv_goods_image,item.getImagePath(),R.mipmap.home_banner);
    }
}
