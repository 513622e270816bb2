/*
 * Shows one expired long-term coupon row from a GiftBageModel: image, business area as the title,
 * name, description, price and usage date. It binds the same values as GiftBageViewHolder, but
 * this holder attaches no click listener of its own to the row.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.GiftBageModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

/**
 * 失效持久券
 */
public class GiftBageLoseViewHolder extends CommonViewHolder<GiftBageModel> {
    SuperShapeImageView item_img;
    TextView item_title;
    TextView item_name;
    TextView item_desc;
    TextView item_price;
    TextView item_use_date;
    public GiftBageLoseViewHolder(View view) {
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
    }

    /**
     * updateUI expects initView to have assigned every field already. Each model value goes to
     * setText unchanged, and the image load uses the default image resource as its fallback
     * argument.
     */
    @Override
    public void updateUI(Context context, GiftBageModel giftBageModel) {
        ImageLoader.loadImage(context,item_img,giftBageModel.getImgUrl(), R.mipmap.icon_default_image);
        // The title view shows the business area rather than the name, which goes to item_name
        // below.
        item_title.setText(giftBageModel.getBusinessArea());
        item_name.setText(giftBageModel.getName());
        item_desc.setText(giftBageModel.getDescriptions());
        item_price.setText(giftBageModel.getPrice());
        item_use_date.setText(giftBageModel.getUsedate());
    }
}
