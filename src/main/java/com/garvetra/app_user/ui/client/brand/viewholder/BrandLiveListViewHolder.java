/*
 * Row holder for a live-list item: initView finds the status label, cover image, avatar and four
 * text views by id. updateUI sets nothing, so the row shows whatever the layout holds.
 */
package com.garvetra.app_user.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class BrandLiveListViewHolder extends CommonViewHolder<BrandModel> {

    private TextView title_tv;
    private TextView name_tv;
    private TextView review_count_tv;
    private TextView location_tv;
    private  SuperShapeImageView live_cover_img;
    private CircleImageView small_head_img;
    /**
     * The status label is the only public view, so outside code can reach it directly.
     */
    public SuperShapeTextView txt_status;


    public BrandLiveListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        txt_status = (SuperShapeTextView) findViewById(R.id.txt_status);
        live_cover_img = (SuperShapeImageView) findViewById(R.id.live_cover_img);
        small_head_img = (CircleImageView) findViewById(R.id.small_head_img);
        // The field names do not match their ids: name_tv comes from txt_user_name and title_tv
        // from txt_title.
        name_tv = (TextView) findViewById(R.id.txt_user_name);
        review_count_tv = (TextView) findViewById(R.id.review_count_tv);
        title_tv = (TextView) findViewById(R.id.txt_title);
        location_tv = (TextView) findViewById(R.id.location_tv);

    }

    @Override
    public void updateUI(Context context, BrandModel liveMode) {


    }


}
