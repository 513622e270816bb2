/*
 * Binds one video list row. initView finds the background image, the title and the round avatar
 * views, and updateUI fills the title and loads both images from a GoodsVideoListModel.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.goods.model.GoodsVideoListModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class GoodsVideotListViewHolder extends CommonViewHolder<GoodsVideoListModel> {

    private ImageView ivBgImage;
    private TextView txtLiveTitle;
    private com.allen.library.CircleImageView circleImageView;

    public GoodsVideotListViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);

    }

    @Override
    public void updateUI(Context context, GoodsVideoListModel goodsModel) {
        txtLiveTitle.setText(goodsModel.getTitle());
        // The background image is loaded from the model's play URL rather than from a separate
        // cover field.
        ImageLoader.loadImage(context, ivBgImage, goodsModel.getPlayUrl());
        ImageLoader.loadImage(context, circleImageView, goodsModel.getPhoto());
    }
}
