/*
 * Fills one return or refund row from a ReturnOrderVO: the shop name, a status label and colour
 * chosen from both the status code and the refund type, the refund type text, and the goods entry
 * through a GoodsItem on the same view holder.
 */
package com.garvetra.app_user.ui.client.mine.order.item;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.ReturnOrderVO;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

public class ReturnOrderListItem {
    private TextView tvShopName;                             //店铺名称
    private TextView txtOrderStatus;                       //订单状态
    private TextView tv_type;                          //退货类型
    private TextView txt_status;                   //订单按钮
    private GoodsItem mGoodsItem;                                //订单商品


    /**
     * Views are found once per holder; the nested GoodsItem looks up its own views from the same
     * helper.
     */
    public ReturnOrderListItem(BaseViewHolder helper) {
        tvShopName = (TextView)helper.getView(R.id.tv_shopName);
        txtOrderStatus = (TextView)helper.getView(R.id.txt_order_status);
        tv_type = (TextView)helper.getView(R.id.tv_type);
        txt_status = (TextView)helper.getView(R.id.txt_status);
        mGoodsItem = new GoodsItem(helper);
    }

    /**
     * The status text and colour depend on the status code and the refund type together, so the
     * same code can be shown differently for different refund types.
     */
    public void setShow(ReturnOrderVO vo) {
        tvShopName.setText(Utils.noNull(vo.getShopName()));
        //        店铺订单状态
        txtOrderStatus.setText(BaseEnumManager.OrderStatusCode.getRefundStatusCode(vo.getStatusCode(), vo.getRefundType()));
        txtOrderStatus.setTextColor(BaseEnumManager.OrderStatusCode.getRefundStatusCodeColor(vo.getStatusCode(), vo.getRefundType()));
        // The goods entry passed on below must be non-null, as GoodsItem.setShow reads from it at
        // once.
        tv_type.setText(BaseEnumManager.ReturnRefundType.getString(vo.getRefundType()));
        //        订单商品
        mGoodsItem.setShow(vo.getOrderGoodsBasicInfo());


    }
}
