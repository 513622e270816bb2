/*
 * Fills one order row of a list from an OrderItemModel: the store name, a status label and colour,
 * the goods count and amount paid, an optional action label, and the goods entry through a
 * GoodsItem sharing the same view holder. The status text, colour and action label are all looked
 * up from the order's status code through BaseEnumManager.OrderStatusCode.
 */
package com.garvetra.app_user.ui.client.mine.order.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.OrderItemModel;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

import function.utils.StringUtil;

public class OrderListItem  {
    private TextView tvShopName;
    private TextView txtOrderStatus;
    private TextView txtOrderCount;
    private TextView txtAllPrice;
    private TextView txtStatus;
    private GoodsItem mGoodsItem;

    /**
     * All views, including those used by the nested GoodsItem, are found once here, so setShow can
     * be called repeatedly on the same holder.
     */
    public OrderListItem(BaseViewHolder helper) {
        tvShopName = (TextView)helper.getView(R.id.tv_shopName);
        txtOrderStatus = (TextView)helper.getView(R.id.txt_order_status);
        txtOrderCount = (TextView)helper.getView(R.id.txt_order_count);
        txtAllPrice = (TextView)helper.getView(R.id.txt_all_price);
        txtStatus = (TextView)helper.getView(R.id.txt_status);
        mGoodsItem = new GoodsItem(helper);

    }

    /**
     * getOrderGoodsBasicInfo must be non-null, since GoodsItem.setShow reads from it straight
     * away.
     */
    public void setShow(OrderItemModel orderItemModel) {
        //  店铺名称  订单状态    订单共多少件商品   订单总金额    订单备注
        //        店铺名称
        tvShopName.setText(Utils.noNull(orderItemModel.getStoreName()));
        //        店铺订单状态
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getOrderStatus(orderItemModel.getStatusCode()));
        // Colour is set on every call along with the text, so a reused row never keeps the colour
        // of the order it showed before.
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getOrderStatusColor(orderItemModel.getStatusCode()));
        //        订单共多少件商品
        txtOrderCount.setText(String.format("共%s件商品  实付", orderItemModel.getGoodsNum()));
        //        订单总金额
        txtAllPrice.setText(String.format("¥%s", orderItemModel.getPayPrice()));
        //        订单备注
        String function_text = BaseEnumManager.OrderStatusCode.getOrderFunction(orderItemModel.getStatusCode());
        // Visibility is set in both branches because view holders are reused across rows; a label
        // hidden for one order would otherwise stay hidden for the next.
        if (StringUtil.isEmpty(function_text)){//为空则隐藏
            txtStatus.setVisibility(View.GONE);
        } else {
            txtStatus.setVisibility(View.VISIBLE);
        }
        // The text is assigned even when hidden, so the view holds no stale label from an earlier
        // row.
        txtStatus.setText(function_text);
        //订单商品
        mGoodsItem.setShow(orderItemModel.getOrderGoodsBasicInfo());
    }
}
