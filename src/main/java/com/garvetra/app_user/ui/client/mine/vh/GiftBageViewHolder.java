/*
 * Renders one active long-term coupon row from a GiftBageModel and makes the whole row open the
 * goods detail screen for that item. initView caches the image, the text fields and three shaped
 * buttons. updateUI fills the image and text and then sets the row's click listener.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.GiftBageModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * 持久券
 */
public class GiftBageViewHolder extends CommonViewHolder<GiftBageModel> {

    SuperShapeImageView item_img;
    TextView item_title;
    TextView item_name;
    TextView item_desc;
    TextView item_price;
    TextView item_use_date;

    SuperShapeTextView item_gift_yuyue;
    SuperShapeTextView item_gift_record;
    SuperShapeTextView item_gift_toused;

    public GiftBageViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        item_img=(SuperShapeImageView)findViewById(R.id.item_img);
        item_title=(TextView)findViewById(R.id.item_title);
        item_name=(TextView)findViewById(R.id.item_name);
        item_desc=(TextView)findViewById(R.id.item_desc);
        item_price=(TextView)findViewById(R.id.item_price);
        item_use_date=(TextView)findViewById(R.id.item_use_date);

        item_gift_yuyue=(SuperShapeTextView)findViewById(R.id.item_gift_yuyue);
        item_gift_record=(SuperShapeTextView)findViewById(R.id.item_gift_record);
        item_gift_toused=(SuperShapeTextView)findViewById(R.id.item_gift_toused);
    }

    @Override
    public void updateUI(Context context, GiftBageModel giftBageModel) {
        ImageLoader.loadImage(context,item_img,giftBageModel.getImgUrl(), R.mipmap.icon_default_image);
        item_title.setText(giftBageModel.getBusinessArea());
        item_name.setText(giftBageModel.getName());
        item_desc.setText(giftBageModel.getDescriptions());
        item_price.setText(giftBageModel.getPrice());
        item_use_date.setText(giftBageModel.getUsedate());
        // The listener is set again on every bind. A view holds only one OnClickListener, so a
        // recycled row always opens the model it currently shows rather than an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending an empty string turns the id into text, so id 42 is passed as "42".
                // The anonymous class can capture context and giftBageModel because neither
                // parameter is reassigned.
                GoodsDetailsActivity.start(context, giftBageModel.getId()+"");
            }
        });
    }
}
