/*
 * Adapter that fills one search-result grid cell per GoodsModel with the name, a "min-max" price
 * range, a sales count and a cover image, and opens the goods detail screen when the cell is
 * tapped. It has no constructor data, so items are supplied after it is built.
 */
package com.garvetra.app_user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class SearchGridAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    public SearchGridAdapter() {
        super(R.layout.item_searchgrid);
    }

    /**
     * The click listener is set again on every bind, so it always captures the item bound most
     * recently.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GoodsModel item) {
       helper.setText(R.id.tv_goods_name,item.getName());
       // A minimum of 5 and a maximum of 9 show as "5-9".
       helper.setText(com.wb.base.R.id.tv_price,item.getMinPrice()+"-"+item.getMaxPrice());
       helper.setText(R.id.tv_xlNum,"销量："+item.getSalesNum());
        SuperShapeImageView iv_goods_image=helper.findView(R.id.iv_goods_image);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by concatenating it with "".
                GoodsDetailsActivity.start(helper.itemView.getContext(),""+item.getId());
            }
        });
        // R.mipmap.home_banner is passed as the fallback image.
        ImageLoader.loadImage(getContext(),iv_goods_image,item.getImagePath(),R.mipmap.home_banner);
    }
}
