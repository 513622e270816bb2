/*
 * Fills one row of the shop's refund order list from a ShopReturnOrderVO. It shows the order
 * number, a status text and color chosen from both the status code and the refund type, the refund
 * type label, and a goods row built by the GoodsItem in this package. Views are resolved once in
 * the constructor, then setShow runs on each bind.
 */
package com.garvetra.app_user.ui.shop.order.item;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopReturnOrderVO;
import com.wb.base.manager.BaseEnumManager;

import function.utils.StringUtil;

/**
 * 退款订单列表
 */
public class ShopReturnOrderListItem {
    private TextView tvShopName;
    private TextView txtOrderStatus;
    private TextView tv_type;
    private TextView txt_status;

    //商品
    private GoodsItem mGoodsItem;

    public ShopReturnOrderListItem(BaseViewHolder helper) {
        tvShopName = helper.getView(R.id.tv_shopName);
        txtOrderStatus = helper.getView(R.id.txt_order_status);
        tv_type = helper.getView(R.id.tv_type);
        txt_status = helper.getView(R.id.txt_status);
        mGoodsItem=new GoodsItem(helper);
    }

    public void setShow(ShopReturnOrderVO vo){
        tvShopName.setText(StringUtil.getString(vo.getOrderNo()));
        // Text and color both take the refund type, so one status code can read and look different
        // for refund-only and return-and-refund orders.
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getRefundStatusCode(vo.getStatusCode(), vo.getRefundType()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getRefundStatusCodeColor(vo.getStatusCode(), vo.getRefundType()));
        tv_type.setText(BaseEnumManager.ReturnRefundType.getString(vo.getRefundType()));
        mGoodsItem.setShow(vo.getOrderGoodsBasicInfo());
    }
}
