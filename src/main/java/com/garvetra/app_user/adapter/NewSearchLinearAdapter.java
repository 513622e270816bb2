/*
 * Adapter that fills one search-result row per GoodsModel with the name, a "min-max" price range,
 * a sales count and a cover image, using the item_searchlinear layout. It sets no click handling
 * on the row.
 */
package com.garvetra.app_user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.sytelio.basic.adapter.CommonAdapter;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.List;

public class NewSearchLinearAdapter extends CommonAdapter<GoodsModel> {
    public NewSearchLinearAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        super(R.layout.item_searchlinear, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsModel item) {
        helper.setText(R.id.tv_goods_name,item.getName());
        // Prices are joined with a hyphen, so 8 and 12 show as "8-12".
        helper.setText(com.wb.base.R.id.tv_price,item.getMinPrice()+"-"+item.getMaxPrice());
        helper.setText(R.id.tv_xlNum,"销量："+item.getSalesNum());
        SuperShapeImageView iv_goods_image=helper.findView(R.id.iv_goods_image);
        // R.mipmap.home_banner is passed as the fallback image.
        ImageLoader.loadImage(getContext(),iv_goods_image,item.getImagePath(),R.mipmap.home_banner);
    }
}
