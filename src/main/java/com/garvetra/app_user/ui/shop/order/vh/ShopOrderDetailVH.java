/*
 * Binds the views of an order detail screen and turns a ShopOrderDetailVO into what they show.
 * setShow fills in the receiver, the store and the paid amount, then picks the status icon, status
 * message and bottom action buttons from the order's status code. getMoneyData and getMessageData
 * build separate lists of two-string rows, one for amounts and one for the order number and
 * timestamps. All three branch on the same UserOrderType constants. When the status is the refund
 * one, each hands off to a private helper that repeats the branching against the refund ex-status
 * instead.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.wb.base.manager.BaseEnumManager.UserOrderType;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public  class ShopOrderDetailVH  extends BasicViewHolder {
    public TextView tv_right;
    public TextView tv_message;
    public ImageView iv_message;
    public LinearLayout ll_address;
    public TextView tv_name;
    public TextView tv_phone;
    public TextView tv_address;
    public TextView tv_money_pay;
    public TextView tv_brokerage;
    public LinearLayout ll_bottom;
    public RecyclerView rv_list;
    public RecyclerView rv_money;
    public RecyclerView rv_msg;
    /**
     * These are the three bottom action slots. Every branch that changes the buttons fills
     * order_right, and only the refund branches for shipped and completed orders fill
     * order_center.
     */
    public ITextView order_left;
    public ITextView order_center;
    public ITextView order_right;
    public TextView tv_store;

    public ShopOrderDetailVH(ViewGroup rootView) {
        super(rootView);
        this.tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        this.tv_message = (TextView) rootView.findViewById(R.id.tv_message);
        this.iv_message = (ImageView) rootView.findViewById(R.id.iv_message);
        this.ll_address = (LinearLayout) rootView.findViewById(R.id.ll_address);
        this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        this.tv_phone = (TextView) rootView.findViewById(R.id.tv_phone);
        this.tv_address = (TextView) rootView.findViewById(R.id.tv_address);
        this.tv_money_pay = (TextView) rootView.findViewById(R.id.tv_money_pay);
        this.tv_brokerage = (TextView) rootView.findViewById(R.id.tv_brokerage);
        this.ll_bottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        this.rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        this.rv_money = (RecyclerView) rootView.findViewById(R.id.rv_money);
        this.rv_msg = (RecyclerView) rootView.findViewById(R.id.rv_msg);
        this.order_left = (ITextView) rootView.findViewById(R.id.order_left);
        this.order_center = (ITextView) rootView.findViewById(R.id.order_center);
        this.order_right = (ITextView) rootView.findViewById(R.id.order_right);
        this.tv_store = (TextView) rootView.findViewById(R.id.tv_store);

        // Set once at construction; setShow never touches tv_right, so this text stays the same
        // for every order.
        tv_right.setText("联系买家");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Does nothing for a null order. Views are only written, never cleared, so a view whose source
     * is skipped keeps the text or state from any earlier call on this holder.
     */
    public void setShow(ShopOrderDetailVO mRS) {
        if (null != mRS) {
            // When receive info is null, the name, phone and address views are left as they were
            // rather than blanked.
            if (mRS.getGoodsOrderReceiveInfo() != null) {
                tv_name.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getReceiveName()));
                tv_phone.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getReceivePhone()));
                tv_address.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getAddress()));
            }
            tv_store.setText(Utils.noNull(mRS.getStoreName()));

            tv_money_pay.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getPayPrice()));

            // Reset before branching: the bar is shown and the brokerage view hidden on every
            // call. This brings back a bar that the awaiting-review branch hid for a previous
            // order.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_brokerage.setVisibility(View.GONE);
            // The constants sit on the left of equals, so a null status code matches no branch
            // instead of throwing. For a status that matches none of the five, the icon, message
            // and buttons keep their previous state.
            if (UserOrderType.待发货.type.equals(mRS.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status1);
                tv_message.setText("买家已付款，请尽快备货");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                setShowBottomTextView(order_right, true, "确认发货");
            } else if (UserOrderType.待评价.type.equals(mRS.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已签收");
                // Hides the whole bottom bar, so this branch needs no per-slot handling.
                ll_bottom.setVisibility(View.GONE);
            } else if (UserOrderType.已发货.type.equals(mRS.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("订单已发货，待买家收货");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                setShowBottomTextView(order_right, false, "查看物流");
            } else if (UserOrderType.已完成.type.equals(mRS.getStatusCode())) {
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已评价");
                order_left.setVisibility(View.GONE);
                order_center.setVisibility(View.GONE);
                setShowBottomTextView(order_right, false, "查看评价");
            } else if (UserOrderType.退款中.type.equals(mRS.getStatusCode())) {
                // Refund orders take their icon, message and buttons from the refund ex-status,
                // which is checked against the same four constants as regular orders.
                doReturnShow(mRS);
            }
        }
    }

    /**
     * Shared by all button branches. It forwards isRed to selectedState, sets the label through
     * Utils.noNull, and makes the slot visible, which undoes a GONE set by an earlier call.
     */
    private void setShowBottomTextView(ITextView view, boolean isRed, String text) {
        view.selectedState(isRed);
        view.setText(Utils.noNull(text));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors the main branches' icon and message for each refund ex-status, but order_right
     * always reads 申请退款中 with isRed true. For shipped and completed, the centre slot carries the
     * logistics or review action; for pending shipment and awaiting review, both other slots are
     * hidden. An unmatched ex-status changes nothing.
     */
    private void doReturnShow(ShopOrderDetailVO mRS) {
        if (UserOrderType.待发货.type.equals(mRS.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status1);
            tv_message.setText("买家已付款，请尽快备货");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (UserOrderType.待评价.type.equals(mRS.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已签收");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (UserOrderType.已发货.type.equals(mRS.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("订单已发货，待买家收货");
            // Only order_left is hidden here, because order_center is reused for the logistics
            // action just below.
            order_left.setVisibility(View.GONE);

            setShowBottomTextView(order_center, false, "查看物流");
            setShowBottomTextView(order_right, true, "申请退款中");
        } else if (UserOrderType.已完成.type.equals(mRS.getRefundExStatus())) {
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已评价");
            order_left.setVisibility(View.GONE);

            setShowBottomTextView(order_center, false, "查看评价");
            setShowBottomTextView(order_right, true, "申请退款中");
        }
    }

    /**
     * Returns a new list on each call. It is empty for a null order, for an unmatched status, or
     * for a refund with an unmatched ex-status. For the four regular statuses it holds up to three
     * rows in a fixed order: goods amount, delivery fee, coupon.
     */
    public List<OrderDetailTitleShowModel> getMoneyData(ShopOrderDetailVO mRS) {
        List<OrderDetailTitleShowModel> mMoneyData = new ArrayList<>();
        if (mRS != null) {
            if (UserOrderType.待发货.type.equals(mRS.getStatusCode())
                    || UserOrderType.已发货.type.equals(mRS.getStatusCode())
                    || UserOrderType.待评价.type.equals(mRS.getStatusCode())
                    || UserOrderType.已完成.type.equals(mRS.getStatusCode())) {
                // The goods amount row is skipped when basic info is null, leaving two rows.
                // Values become text by string concatenation, so a null reference turns into the
                // text null; if a getter returns a double, 12.5 gives 12.5 and 10 gives 10.0.
                if (mRS.getOrderGoodsBasicInfo() != null) {
                    mMoneyData.add(new OrderDetailTitleShowModel("商品金额", "" + mRS.getOrderGoodsBasicInfo().getPrice()));
                }
                mMoneyData.add(new OrderDetailTitleShowModel("配送费", "" + mRS.getDeliveryFee()));
                mMoneyData.add(new OrderDetailTitleShowModel("优惠券", "" + mRS.getCouponPrice()));
            } else if (UserOrderType.退款中.type.equals(mRS.getStatusCode())) {
                doReturntMoneyData(mMoneyData, mRS);
            }
        }
        return mMoneyData;
    }


    /**
     * Adds the same three rows as the regular branch, keyed on the refund ex-status, appending to
     * the list passed in.
     */
    private void doReturntMoneyData(List<OrderDetailTitleShowModel> mMoneyData, ShopOrderDetailVO mRS) {
        if (UserOrderType.待发货.type.equals(mRS.getRefundExStatus())
                || UserOrderType.已发货.type.equals(mRS.getRefundExStatus())
                || UserOrderType.待评价.type.equals(mRS.getRefundExStatus())
                || UserOrderType.已完成.type.equals(mRS.getRefundExStatus())) {
            if (mRS.getOrderGoodsBasicInfo() != null) {
                mMoneyData.add(new OrderDetailTitleShowModel("商品金额", "" + mRS.getOrderGoodsBasicInfo().getPrice()));
            }
            mMoneyData.add(new OrderDetailTitleShowModel("配送费", "" + mRS.getDeliveryFee()));
            mMoneyData.add(new OrderDetailTitleShowModel("优惠券", "" + mRS.getCouponPrice()));
        }
    }


    /**
     * Builds the info rows by stage. Pending shipment gives order number, order time and pay time
     * (3 rows); shipped adds deliver time (4); awaiting review adds receive time (5); completed
     * adds evaluate time (6). Values go in as returned, without noNull.
     */
    public List<OrderDetailTitleShowModel> getMessageData(ShopOrderDetailVO mRS) {
        List<OrderDetailTitleShowModel> mMessageData = new ArrayList<>();
        if (mRS != null) {
            // Each branch lists its rows in full rather than building on an earlier stage, so
            // adding a row to one stage means editing every later stage as well.
            if (UserOrderType.待发货.type.equals(mRS.getStatusCode())) {
                mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
            } else if (UserOrderType.待评价.type.equals(mRS.getStatusCode())) {
                mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
                mMessageData.add(new OrderDetailTitleShowModel("收货时间：", mRS.getReceiveTime()));
            } else if (UserOrderType.已发货.type.equals(mRS.getStatusCode())) {
                mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
            } else if (UserOrderType.已完成.type.equals(mRS.getStatusCode())) {
                mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
                mMessageData.add(new OrderDetailTitleShowModel("收货时间：", mRS.getReceiveTime()));
                mMessageData.add(new OrderDetailTitleShowModel("评价时间：", mRS.getEvaluateTime()));
            } else if (UserOrderType.退款中.type.equals(mRS.getStatusCode())) {
                // Refund orders reuse these row sets, chosen by refund ex-status; an unmatched
                // ex-status leaves the list empty.
                doReturntMessageData(mMessageData, mRS);
            }
        }
        return mMessageData;
    }

    /**
     * The row sets match getMessageData stage for stage; for example, a refund whose ex-status is
     * shipped yields the same four rows as a shipped order.
     */
    private void doReturntMessageData(List<OrderDetailTitleShowModel> mMessageData, ShopOrderDetailVO mRS) {
        if (UserOrderType.待发货.type.equals(mRS.getRefundExStatus())) {
            mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
        } else if (UserOrderType.待评价.type.equals(mRS.getRefundExStatus())) {
            mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
            mMessageData.add(new OrderDetailTitleShowModel("收货时间：", mRS.getReceiveTime()));
        } else if (UserOrderType.已发货.type.equals(mRS.getRefundExStatus())) {
            mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
        } else if (UserOrderType.已完成.type.equals(mRS.getRefundExStatus())) {
            mMessageData.add(new OrderDetailTitleShowModel("订单号：", mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：", mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：", mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：", mRS.getDeliverTime()));
            mMessageData.add(new OrderDetailTitleShowModel("收货时间：", mRS.getReceiveTime()));
            mMessageData.add(new OrderDetailTitleShowModel("评价时间：", mRS.getEvaluateTime()));
        }
    }

}
