/*
 * Fills one row of the shop's order list: a header with the order number and a colored status, a
 * goods summary, the total paid, and an action button whose label depends on the status code. The
 * views are found once in the constructor. setShow is called for each bind and also passes the
 * order's basic goods info to an embedded goods row.
 */
package com.garvetra.app_user.ui.shop.order.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderItemModel;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

import function.utils.StringUtil;

/**
 * 订单列表
 */
public class ShopOrderListItem {


    private TextView tvShopName;
    private TextView txtOrderStatus;

    //商品
    private com.garvetra.app_user.ui.client.mine.order.item.GoodsItem mGoodsItem;
    private TextView txtOrderCount;
    private TextView txtAllPrice;
    private TextView txtStatus;


    public ShopOrderListItem(BaseViewHolder helper) {
        tvShopName = helper.getView(R.id.tv_shopName);
        txtOrderStatus = helper.getView(R.id.txt_order_status);
        txtOrderCount = helper.getView(R.id.txt_order_count);
        txtAllPrice = helper.getView(R.id.txt_all_price);
        txtStatus = helper.getView(R.id.txt_status);
        // This is the GoodsItem from the client order package, not the one in this package, so the
        // goods row is filled by that class's code.
        mGoodsItem = new com.garvetra.app_user.ui.client.mine.order.item.GoodsItem(helper);
    }

    public void setShow(OrderItemModel orderItemModel) {
        // The view whose id names a shop shows the order number, passed through Utils.noNull.
        tvShopName.setText(Utils.noNull(orderItemModel.getOrderNo()));
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getOrderStatus(orderItemModel.getStatusCode()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getOrderStatusColor(orderItemModel.getStatusCode()));
        txtOrderCount.setText(String.format("共%s件商品  实付", orderItemModel.getGoodsNum()));
        txtAllPrice.setText(String.format("¥%s", orderItemModel.getPayPrice()));
        //处理按钮
        String function_text = BaseEnumManager.OrderStatusCode.getShopOrderFunction(orderItemModel.getStatusCode());
        // The status code maps to a button label. An empty label hides the button and any other
        // label shows it; the text is set in both cases.
        if (StringUtil.isEmpty(function_text)) {
            txtStatus.setVisibility(View.GONE);
        } else {
            txtStatus.setVisibility(View.VISIBLE);
        }
        txtStatus.setText(function_text);

        mGoodsItem.setShow(orderItemModel.getOrderGoodsBasicInfo());
    }

}
