/*
 * Binds an order-detail screen from an OrderDetailVO. The constructor looks up every view once.
 * setShow fills the receiver, store and paid amount, then picks a status icon, a message line and
 * up to three bottom buttons. getMoneyData and getMessageData each build a fresh list of
 * title/value rows. All three public methods branch on the same status code, and when it matches
 * the 退款中 value they branch again on getRefundExStatus through private helpers that reuse the
 * other four status values. Each method reads the VO on its own, so only the VO passed in keeps
 * the header and the row lists consistent.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are public fields so callers can attach adapters and listeners. Inside this class rv_list,
 * rv_money, rv_msg, ll_address and tv_right are only looked up, and every other view is only given
 * text, images or visibility.
 */
public class OrderDetailVH extends BasicViewHolder {

    public TextView tv_store,tv_name,tv_phone,tv_address,tv_money_pay,tv_brokerage,tv_right,tv_message;
    public ImageView iv_message;
    public LinearLayout ll_address,ll_bottom;
    /**
     * These three buttons take a highlighted state through selectedState, and every call in this
     * class that passes true targets order_right.
     */
    public ITextView order_left,order_center,order_right;
    public RecyclerView rv_list,rv_money,rv_msg;

    /**
     * Each lookup casts findViewById on rootView. If an id is missing, the field is left null and
     * the first setText on it throws. If the widget type differs, the cast throws
     * ClassCastException right here.
     */
    public OrderDetailVH(ViewGroup rootView) {
        super(rootView);

        tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        tv_message = (TextView) rootView.findViewById(R.id.tv_message);
        iv_message = (ImageView) rootView.findViewById(R.id.iv_message);
        ll_address = (LinearLayout) rootView.findViewById(R.id.ll_address);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_phone = (TextView) rootView.findViewById(R.id.tv_phone);
        tv_address = (TextView) rootView.findViewById(R.id.tv_address);
        tv_money_pay = (TextView) rootView.findViewById(R.id.tv_money_pay);
        tv_brokerage = (TextView) rootView.findViewById(R.id.tv_brokerage);
        ll_bottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);

        rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        rv_money = (RecyclerView) rootView.findViewById(R.id.rv_money);
        rv_msg = (RecyclerView) rootView.findViewById(R.id.rv_msg);

        order_left = (ITextView) rootView.findViewById(R.id.order_left);
        order_center = (ITextView) rootView.findViewById(R.id.order_center);
        order_right = (ITextView) rootView.findViewById(R.id.order_right);
        tv_store = (TextView) rootView.findViewById(R.id.tv_store);

        // The contact-seller label is set only here, so it stays the same for every order bound
        // later through setShow.
        tv_right.setText("联系卖家");


    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * A null VO returns without touching any view. A null receive-info object skips the name,
     * phone and address, so those views keep whatever text they already had. The paid amount goes
     * through MoneyUtils, while the money rows in getMoneyData use plain string concatenation
     * instead.
     */
    public void setShow(OrderDetailVO mRS){
        if(mRS != null){
            if(mRS.getGoodsOrderReceiveInfo()!=null){
                tv_name.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getReceiveName()));
                tv_phone.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getReceivePhone()));
                tv_address.setText(Utils.noNull(mRS.getGoodsOrderReceiveInfo().getAddress()));
            }
            tv_store.setText(Utils.noNull(mRS.getStoreName()));
            tv_money_pay.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getPayPrice()));


            // This reset runs before any status check. The bottom bar is always shown and the
            // brokerage line is hidden, so only the 已完成 branch below, which turns tv_brokerage
            // back on, ever shows it.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_brokerage.setVisibility(View.GONE);



            // Each branch sets the icon, the message and the buttons. order_left is hidden for 待发货
            // and 待评价 but gets text and is shown for 已发货 and 已完成. A status code matching none of
            // the five values leaves the icon, message and all three buttons as they already were.
            if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getStatusCode())){
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("您的订单已确认，正在备货中会尽快送到您的手中");
                order_left.setVisibility(View.GONE);
                setShowBottomTextView(order_center,false,"申请退款");
                setShowBottomTextView(order_right,true,"再去购买");
            }else if(BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getStatusCode())){
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
                tv_message.setText("您的订单已发货，正在配送中");
                setShowBottomTextView(order_left,false,"退货退款");
                setShowBottomTextView(order_center,false,"查看物流");
                setShowBottomTextView(order_right,true,"确认收货");
            }else if(BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getStatusCode())){
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已签收赏个评价吧~~");
                order_left.setVisibility(View.GONE);
                setShowBottomTextView(order_center,false,"退货退款");
                setShowBottomTextView(order_right,true,"评价晒单");
            }else if(BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getStatusCode())){
                iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
                tv_message.setText("交易成功，订单已评价");
                tv_brokerage.setVisibility(View.VISIBLE);
                setShowBottomTextView(order_left,false,"退货退款");
                setShowBottomTextView(order_center,false,"查看评价");
                setShowBottomTextView(order_right,true,"创作短视频");
            }else if(BaseEnumManager.UserOrderType.退款中.type.equals(mRS.getStatusCode())){
                // For an order in refund, the screen follows the stage held in getRefundExStatus,
                // not the status code itself.
                doReturnShow(mRS);
            }


        }
    }

    /**
     * Applies the highlight flag, a null-safe text through Utils.noNull, and visibility. The
     * button is set visible every time, so a button hidden by an earlier binding shows again.
     */
    private void setShowBottomTextView(ITextView view, boolean isRed, String str){
        view.selectedState(isRed);
        view.setText(Utils.noNull(str));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same icon and message pairs as setShow's four regular branches. It always hides
     * order_left and order_center, leaving only order_right, highlighted, with the
     * pending-application label. For example, a refund stage of 已发货 shows the shipped icon and
     * message with that single button. A refund stage matching none of the four values changes
     * nothing.
     */
    private void doReturnShow(OrderDetailVO mRS){
        if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getRefundExStatus())){
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("您的订单已确认，正在备货中会尽快送到您的手中");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right,true,"申请中");
        }else if(BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getRefundExStatus())){
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status2);
            tv_message.setText("您的订单已发货，正在配送中");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right,true,"申请中");
        }else if(BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getRefundExStatus())){
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已签收赏个评价吧~~");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right,true,"申请中");
        }else if(BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getRefundExStatus())){
            iv_message.setImageResource(R.mipmap.icon_local_life_order_status);
            tv_message.setText("交易成功，订单已评价");
            order_left.setVisibility(View.GONE);
            order_center.setVisibility(View.GONE);
            setShowBottomTextView(order_right,true,"申请中");
        }
    }

    /**
     * Returns a new list on every call. The list is empty for a null VO or for a status matching
     * none of the five values. For the four regular statuses it adds the goods amount only when
     * basic goods info exists, then always adds the delivery fee and the coupon. Each value is
     * built with ""+ and shows its plain string form. Example: 已发货 with goods info gives three
     * rows, and without goods info it gives two.
     */
    public List<OrderDetailTitleShowModel> getMoneyData(OrderDetailVO mRS){
        List<OrderDetailTitleShowModel> mMoneyData =  new ArrayList<>();
        if(mRS != null){
            if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getStatusCode())
            ||BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getStatusCode())
            ||BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getStatusCode())
            ||BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getStatusCode())){
                if(mRS.getOrderGoodsBasicInfo() != null){
                    mMoneyData.add(new OrderDetailTitleShowModel("商品金额",""+mRS.getOrderGoodsBasicInfo().getPrice()));
                }
                mMoneyData.add(new OrderDetailTitleShowModel("配送费",""+mRS.getDeliveryFee()));
                mMoneyData.add(new OrderDetailTitleShowModel("优惠券",""+mRS.getCouponPrice()));
            }else if(BaseEnumManager.UserOrderType.退款中.type.equals(mRS.getStatusCode())){
                // An order in refund gets these same rows only when its refund stage is one of the
                // four regular statuses. Otherwise the list stays empty.
                doReturntMoneyData(mMoneyData, mRS);
            }

        }
        return mMoneyData;
    }

    /**
     * Appends to the caller's list instead of returning a new one. It gives the same goods,
     * delivery and coupon rows as getMoneyData, chosen by refund stage.
     */
    private void doReturntMoneyData(List<OrderDetailTitleShowModel> mMoneyData,OrderDetailVO mRS){
        if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getRefundExStatus())
                ||BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getRefundExStatus())
                ||BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getRefundExStatus())
                ||BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getRefundExStatus())){
            if(mRS.getOrderGoodsBasicInfo() != null){
                mMoneyData.add(new OrderDetailTitleShowModel("商品金额",""+mRS.getOrderGoodsBasicInfo().getPrice()));
            }
            mMoneyData.add(new OrderDetailTitleShowModel("配送费",""+mRS.getDeliveryFee()));
            mMoneyData.add(new OrderDetailTitleShowModel("优惠券",""+mRS.getCouponPrice()));
        }
    }

    /**
     * Rows build up by stage. 待发货 gives order number, order time and payment time (3 rows). 已发货
     * adds shipping time (4), 待评价 adds receipt time (5), and 已完成 adds review time (6). Values are
     * passed on exactly as the VO returns them, with no Utils.noNull guard, unlike the text in
     * setShow.
     */
    public List<OrderDetailTitleShowModel> getMessageData(OrderDetailVO mRS){
        List<OrderDetailTitleShowModel> mMessageData =  new ArrayList<>();
        if(mRS != null){
            if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getStatusCode())){
                mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
            }else if(BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getStatusCode())){
                mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
            }else if(BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getStatusCode())){
                mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
                mMessageData.add(new OrderDetailTitleShowModel("收货时间：",mRS.getReceiveTime()));
            }else if(BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getStatusCode())){
                mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
                mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
                mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
                mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
                mMessageData.add(new OrderDetailTitleShowModel("收货时间：",mRS.getReceiveTime()));
                mMessageData.add(new OrderDetailTitleShowModel("评价时间：",mRS.getEvaluateTime()));
            }else if(BaseEnumManager.UserOrderType.退款中.type.equals(mRS.getStatusCode())){
                // An order in refund takes the row set of the stage named by getRefundExStatus.
                // For example, a refund stage of 待评价 gives the same five rows as a regular 待评价
                // order.
                doReturntMessageData(mMessageData,mRS);
            }

        }
        return mMessageData;
    }

    /**
     * Appends to the given list the same cumulative rows as getMessageData, chosen by refund
     * stage. A refund stage matching none of the four values adds nothing, so the caller gets an
     * empty list.
     */
    private void doReturntMessageData(List<OrderDetailTitleShowModel> mMessageData,OrderDetailVO mRS){
        if(BaseEnumManager.UserOrderType.待发货.type.equals(mRS.getRefundExStatus())){
            mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
        }else if(BaseEnumManager.UserOrderType.已发货.type.equals(mRS.getRefundExStatus())){
            mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
        }else if(BaseEnumManager.UserOrderType.待评价.type.equals(mRS.getRefundExStatus())){
            mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
            mMessageData.add(new OrderDetailTitleShowModel("收货时间：",mRS.getReceiveTime()));
        }else if(BaseEnumManager.UserOrderType.已完成.type.equals(mRS.getRefundExStatus())){
            mMessageData.add(new OrderDetailTitleShowModel("订单号：",mRS.getOrderNo()));
            mMessageData.add(new OrderDetailTitleShowModel("下单时间：",mRS.getOrderTime()));
            mMessageData.add(new OrderDetailTitleShowModel("付款时间：",mRS.getPayTime()));
            mMessageData.add(new OrderDetailTitleShowModel("发货时间：",mRS.getDeliverTime()));
            mMessageData.add(new OrderDetailTitleShowModel("收货时间：",mRS.getReceiveTime()));
            mMessageData.add(new OrderDetailTitleShowModel("评价时间：",mRS.getEvaluateTime()));
        }
    }


}
