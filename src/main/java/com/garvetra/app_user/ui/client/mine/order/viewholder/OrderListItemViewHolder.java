/*
 * Binds one order list row from an OrderItemModel. initView looks up the row's views once, and
 * updateUI fills them on each bind: store name, status text and colour derived from the status
 * code, goods count and paid price, then the basic goods entry. The action button is shown only
 * when the status code maps to non-empty function text. Its click handler branches again on the
 * status code, read at click time.
 */
package com.garvetra.app_user.ui.client.mine.order.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.model.OrderItemModel;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * 订单列表项View
 */

public class OrderListItemViewHolder extends CommonViewHolder<OrderItemModel> {

    private TextView txtOrderStatus; //订单状态
    private TextView txtStatus; //功能
    private TextView txtOrderCount;  //共n件商品  实付
    private TextView txtAllPrice;  //总价格
    /**
     * These goods views are filled from the order's single basic goods entry, not from a full
     * goods list.
     */
    private TextView tvShopName;
    private RoundedImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView txtGoodsSpecification;
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;

    public OrderListItemViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        // The ids must exist in the row layout, because updateUI writes to every field found here
        // without checks.
        tvShopName = findViewById(R.id.tv_shopName);
        txtOrderStatus = findViewById(R.id.txt_order_status);
        txtOrderCount = findViewById(R.id.txt_order_count);
        txtAllPrice = findViewById(R.id.txt_all_price);
        txtStatus = findViewById(R.id.txt_status);
        ivGoodsImage = findViewById(R.id.iv_goods_image);
        txtGoodsName = findViewById(R.id.txt_goods_name);
        txtGoodsSpecification = findViewById(R.id.txt_goods_specification);
        tvGoodsPrice = findViewById(R.id.tv_goods_price);
        tvGoodsNum = findViewById(R.id.tv_goods_num);
    }

    @Override
    public void updateUI(Context context, final OrderItemModel orderItemModel) {
        tvShopName.setText(StringUtil.getString(orderItemModel.getStoreName()));
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getOrderStatus(orderItemModel.getStatusCode()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getOrderStatusColor(orderItemModel.getStatusCode()));
        // %s accepts any value type; a goods count of 3 renders "共3件商品  实付".
        txtOrderCount.setText(String.format("共%s件商品  实付", orderItemModel.getGoodsNum()));
        // A pay price of 12.50 renders as "¥12.50"; the value is inserted as is, with no
        // formatting applied.
        txtAllPrice.setText(String.format("¥%s", orderItemModel.getPayPrice()));

        // The function text and the button's visibility both come from the status code; empty text
        // hides the button with GONE, and the empty text is still set on it.
        String function_text = BaseEnumManager.OrderStatusCode.getOrderFunction(orderItemModel.getStatusCode());
        if (StringUtil.isEmpty(function_text)) {
            txtStatus.setVisibility(View.GONE);
        } else {
            txtStatus.setVisibility(View.VISIBLE);
        }

        txtStatus.setText(function_text);

        // The row requires getOrderGoodsBasicInfo to be non-null, since its fields are read
        // directly.
        OrderGoodsModel orderGoodsModel = orderItemModel.getOrderGoodsBasicInfo();
        ImageLoader.loadImage(context, ivGoodsImage, orderGoodsModel.getGoodsImagePath());
        txtGoodsName.setText(orderGoodsModel.getGoodsName());
        txtGoodsSpecification.setText(String.format("规格:%s", orderGoodsModel.getGoodsAttrName()));
        tvGoodsPrice.setText(String.format("¥%s", orderGoodsModel.getPrice()));
        // A quantity of 2 shows as "×2".
        tvGoodsNum.setText(String.format("×%s", orderGoodsModel.getNum()));

        // The listener is replaced on every bind and captures this bind's model, so a recycled row
        // acts on the item it currently shows.
        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 待发货 opens the cart and 已完成 opens video publishing; 已发货, 待评价 and any other code
                // do nothing.
                String orderStatusCode = orderItemModel.getStatusCode();
                if (orderStatusCode.equals(BaseEnumManager.OrderStatusCode.待发货.type)) {
                    IntentHelper.startActivity(context, ShopCarActivity.class);
                } else if (orderStatusCode.equals(BaseEnumManager.OrderStatusCode.已发货.type)) {
                } else if (orderStatusCode.equals(BaseEnumManager.OrderStatusCode.待评价.type)) {
                } else if (orderStatusCode.equals(BaseEnumManager.OrderStatusCode.已完成.type)) {
                    IntentHelper.startActivity(context, PublishVideoActiviy.class);
                }
            }
        });
    }

}
