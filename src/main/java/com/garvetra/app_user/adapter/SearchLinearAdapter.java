/*
 * Adapter that fills one search-result row per GoodsModel with the name, a "min-max" price range,
 * a sales count and a cover image. No click handling is set on the rows. Items are supplied after
 * it is built.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class SearchLinearAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    public SearchLinearAdapter() {
        super(R.layout.item_searchlinear);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsModel item) {
       helper.setText(R.id.tv_goods_name,item.getName());
       // A minimum of 3 and a maximum of 7 show as "3-7".
       helper.setText(com.wb.base.R.id.tv_price,item.getMinPrice()+"-"+item.getMaxPrice());
       helper.setText(R.id.tv_xlNum,"销量："+item.getSalesNum());
        SuperShapeImageView iv_goods_image=helper.findView(R.id.iv_goods_image);
        // R.mipmap.home_banner is passed as the fallback image.
        ImageLoader.loadImage(getContext(),iv_goods_image,item.getImagePath(),R.mipmap.home_banner);
    }
}
