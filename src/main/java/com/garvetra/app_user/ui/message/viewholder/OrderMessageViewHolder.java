/*
 * Row holder for order messages. initView looks up the goods image and four text views by id and
 * keeps them in private fields, and updateUI receives the row's OrderMessageModel without writing
 * to any of them.
 */
package com.garvetra.app_user.ui.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.model.OrderMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class OrderMessageViewHolder extends CommonViewHolder<OrderMessageModel> {

    /**
     * These fields are assigned only in initView, and their ids are looked up in the row view that
     * OrderMessageFragment inflates from item_order_message_layout.
     */
    private ImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView txtMessage;
    private TextView txtOrderTime;
    private TextView txtDelate;

    public OrderMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {
        ivGoodsImage = findViewById(R.id.iv_goods_image);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtMessage = findViewById(R.id.txt_message);
        txtOrderTime = findViewById(R.id.txt_order_time);
        txtDelate = findViewById(R.id.txt_delate);
    }

    @Override
    public void updateUI(Context context, OrderMessageModel mData) {

    }
}
