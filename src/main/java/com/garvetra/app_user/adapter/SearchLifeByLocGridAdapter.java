/*
 * Adapter for a grid of life coupons found by location. Each cell shows the name, price, sales
 * count, store name and a cover image. The price is shown as getPrice returns it, not as a range.
 * No click handling is set on the cells.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.LifeCouponModel;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class SearchLifeByLocGridAdapter extends BaseQuickAdapter<LifeCouponModel, BaseViewHolder> {
    public SearchLifeByLocGridAdapter() {
        super(R.layout.item_search_life_location_grid);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LifeCouponModel item) {
        // Each text value goes into a view of the item_search_life_location_grid layout.
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(com.wb.base.R.id.tv_price, item.getPrice());
        // Puts the sales-count label in front of getSaleCount.
        helper.setText(R.id.tv_xlNum, "销量：" + item.getSaleCount());
        helper.setText(R.id.tv_store, item.getStoreName());
        SuperShapeImageView iv_goods_image = helper.findView(R.id.iv_goods_image);
        // R.mipmap.home_banner is passed as the fallback image.
        ImageLoader.loadImage(getContext(), iv_goods_image, item.getImagePath(), R.mipmap.home_banner);
    }
}
