/*
 * Binds one StoreInfoModel to a store search result row. initView looks up the logo, name, rating
 * bar, score and fan count views once, and updateUI fills them for each bound store.
 */
package com.garvetra.app_user.ui.client.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.StoreInfoModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class SearchStoreViewHolder extends CommonViewHolder<StoreInfoModel> {

    private SuperShapeImageView ivStoreLogo;
    private TextView txtStoreName;
    private TextView tvStoreScore, txtFansCount;
    private AppCompatRatingBar ratingBar;

    public SearchStoreViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        // The logo is looked up under the iv_goods_image id, so the item_search_store layout must
        // use that id for the store image.
        ivStoreLogo = (SuperShapeImageView) findViewById(R.id.iv_goods_image);
        txtStoreName = (TextView) findViewById(R.id.txt_store_name);
        ratingBar = (AppCompatRatingBar) findViewById(R.id.rating_bar);
        tvStoreScore = (TextView) findViewById(R.id.tv_store_score);
        txtFansCount = (TextView) findViewById(R.id.txt_fans_count);
    }

    @Override
    public void updateUI(Context context, StoreInfoModel storeInfoModel) {
        ImageLoader.loadImage(context, ivStoreLogo, storeInfoModel.getLogoPath());
        txtStoreName.setText(StringUtil.getString(storeInfoModel.getName()));
        // The same score appears twice: as text with the 分 suffix, and as the star value of the
        // rating bar below.
        tvStoreScore.setText(String.format("%s分", storeInfoModel.getScore()));
        txtFansCount.setText(storeInfoModel.getFansCount());
        ratingBar.setRating(storeInfoModel.getScore());
    }
}
