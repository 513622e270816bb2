/*
 * Renders one goods card with its image, name, category, sales and a min-max price range, and
 * opens the goods details screen when tapped. Grid mode is set only through the two-argument
 * constructor, and it resizes the image to a square whose side is half of the screen width minus a
 * 30dp margin.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class GoodsViewHolder extends CommonViewHolder<GoodsModel> {

    SuperShapeImageView ivGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsClassFy;
    TextView tvSales;
    TextView tvGoodsPrice;

    /**
     * False unless the two-argument constructor sets it, so the one-argument form keeps the image
     * size from the layout.
     */
    private boolean isGrid;

    public GoodsViewHolder(View view) {
        super(view);
    }

    public GoodsViewHolder(View view, boolean isGrid) {
        super(view);
        this.isGrid = isGrid;
    }

    @Override
    protected void initView(View itemView) {
        ivGoodsImage = (SuperShapeImageView) findViewById(R.id.iv_goods_image);
        tvGoodsName = (TextView) findViewById(R.id.tv_goodsName);
        tvGoodsClassFy = (TextView) findViewById(R.id.tv_goodsClassFy);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
    }

    @Override
    public void updateUI(Context context, GoodsModel goodsModel) {
        if (isGrid) {
            // The difference is truncated to int and then halved with integer division. For
            // example, a 1080px-wide screen at 3x density gives (1080 - 90) / 2 = 495px per side.
            int imgHeight = (int) (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30.0F)) / 2;
            // New RelativeLayout params replace the existing ones, so any margins or layout rules
            // set on this view in the layout file no longer apply.
            RelativeLayout.LayoutParams mHeaderImgParams = new RelativeLayout.LayoutParams(imgHeight, imgHeight);
            ivGoodsImage.setLayoutParams(mHeaderImgParams);
        }

        //商品的图片
        ImageLoader.loadImage(context, ivGoodsImage, goodsModel.getImagePath(), R.mipmap.icon_default_image);
        //商品名称
        tvGoodsName.setText(goodsModel.getName());
        //商品的分类名称
        tvGoodsClassFy.setText(String.format("分类：%s", goodsModel.getLevelOneName()));
        //商品的销量
        tvSales.setText(String.format("销量：%s", goodsModel.getSalesNum()));
        //商品的价格
        tvGoodsPrice.setText(String.format("%s-%s", goodsModel.getMinPrice(), goodsModel.getMaxPrice()));

        itemView.setOnClickListener(view -> {
            // The listener is set again on every bind, replacing the one from an earlier item when
            // the row is recycled; the id is passed as a string.
            GoodsDetailsActivity.start(context, goodsModel.getId() + "");
        });
    }

}
