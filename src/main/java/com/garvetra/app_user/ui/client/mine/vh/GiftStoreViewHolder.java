/*
 * Fills one row in the list of stores where a long-term coupon can be used, from a
 * GiftBageStoreModel. The row shows image, name, usage-type tag, description, price, count,
 * distance and use condition. initView caches the views, and updateUI copies each model value into
 * them.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.GiftBageStoreModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

/**
 * 持久券可用门店
 */
public class GiftStoreViewHolder extends CommonViewHolder<GiftBageStoreModel> {

    SuperShapeImageView item_img;
    TextView item_name;
    TextView item_desc;
    ImageView item_telephone;
    SuperShapeTextView item_flag;
    TextView item_send_price;
    TextView item_times;
    TextView item_distance;

    SuperShapeTextView item_gift_yuyue;

    TextView item_condition;

    public GiftStoreViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        item_img=(SuperShapeImageView)findViewById(R.id.item_img);
        item_flag=(SuperShapeTextView)findViewById(R.id.item_flag);
        item_name=(TextView)findViewById(R.id.item_name);
        item_desc=(TextView)findViewById(R.id.item_desc);
        item_send_price=(TextView)findViewById(R.id.item_send_price);
        item_times=(TextView)findViewById(R.id.item_times);

        item_distance=(TextView)findViewById(R.id.item_distance);
        item_telephone=(ImageView)findViewById(R.id.item_telephone);
        item_condition=(TextView)findViewById(R.id.item_condition);

        item_gift_yuyue=(SuperShapeTextView)findViewById(R.id.item_gift_yuyue);

    }

    @Override
    public void updateUI(Context context, GiftBageStoreModel giftBageModel) {

        // Image loading comes first, but the text fields below do not depend on it, so their order
        // does not matter.
        ImageLoader.loadImage(context,item_img,giftBageModel.getImgUrl(), R.mipmap.icon_default_image);
        item_name.setText(giftBageModel.getName());
        item_flag.setText(giftBageModel.getUsetype());
        item_desc.setText(giftBageModel.getDescriptions());
        item_send_price.setText(giftBageModel.getSendprice());
        // String.valueOf turns the count into text first. An int passed straight to setText would
        // pick the resource-id overload and look up a string resource instead.
        item_times.setText(String.valueOf(giftBageModel.getNum()));

        // Distance and condition are shown exactly as the model supplies them, with no unit or
        // formatting added here.
        item_distance.setText(giftBageModel.getDistance());
        item_condition.setText(giftBageModel.getUseCondition());

    }
}
