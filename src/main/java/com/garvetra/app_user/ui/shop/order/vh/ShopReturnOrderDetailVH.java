/*
 * Fills a merchant-side return or refund detail screen from one ShopReturnOrderDetailVO. The
 * constructor looks up the views once. setShow then writes the amounts, reason, apply time and
 * order number, and chooses a title, action buttons and a list of progress steps from the pair of
 * refund type and status code. It binds those steps to a single-row grid. setShow can be called
 * again with new data, because it resets the buttons, the shop note row, the bottom bar and the
 * time text before choosing a branch.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.order.bean.param.ReturnOrderDetailStatesModel;
import com.garvetra.app_user.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

public class ShopReturnOrderDetailVH extends BasicViewHolder {

    /**
     * Views found once in the constructor; order_left is hidden at the start of setShow and no
     * branch shows it again.
     */
    public TextView tv_right;
    public TextView tv_message_title;
    public TextView tv_time;
    public TextView tv_return_money;
    public TextView tv_return_type_money;
    public RecyclerView rv_states;
    public RecyclerView rv_list;
    public TextView tv_reason_type;
    public TextView tv_reason;
    public TextView tv_apply_time;
    public TextView tv_order_no;
    public TextView tv_msg;
    public LinearLayout ll_shop_mark;
    public TextView tv_shop_mark;
    public LinearLayout ll_bottom;
    public ITextView order_left;
    public ITextView order_center;
    public ITextView order_right;

    /**
     * Each lookup casts to the field's type, so a view with that id but another class fails here
     * with ClassCastException; an id missing from the layout leaves the field null and setShow
     * throws on first use.
     */
    public ShopReturnOrderDetailVH(ViewGroup rootView){
        super(rootView);
        tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        tv_message_title = (TextView) rootView.findViewById(R.id.tv_message_title);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        tv_return_money = (TextView) rootView.findViewById(R.id.tv_return_money);
        tv_return_type_money = (TextView) rootView.findViewById(R.id.tv_return_type_money);
        rv_states = (RecyclerView) rootView.findViewById(R.id.rv_states);
        rv_list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        tv_reason_type = (TextView) rootView.findViewById(R.id.tv_reason_type);
        tv_reason = (TextView) rootView.findViewById(R.id.tv_reason);
        tv_apply_time = (TextView) rootView.findViewById(R.id.tv_apply_time);
        tv_order_no = (TextView) rootView.findViewById(R.id.tv_order_no);
        tv_msg = (TextView) rootView.findViewById(R.id.tv_msg);
        ll_shop_mark = (LinearLayout) rootView.findViewById(R.id.ll_shop_mark);
        tv_shop_mark = (TextView) rootView.findViewById(R.id.tv_shop_mark);
        ll_bottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        order_left =  (ITextView) rootView.findViewById(R.id.order_left);
        order_center =  (ITextView) rootView.findViewById(R.id.order_center);
        order_right =  (ITextView) rootView.findViewById(R.id.order_right);
    }

    /**
     * Layout this holder belongs to; every id looked up in the constructor is expected to exist in
     * it.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_shop_return_order_detail;
    }

    public void setShow(ShopReturnOrderDetailVO mRS) {
        // Buttons are hidden before the null check, so a null VO leaves no actions while all other
        // views keep whatever they showed before.
        order_left.setVisibility(View.GONE);
        order_center.setVisibility(View.GONE);
        order_right.setVisibility(View.GONE);
        if (mRS == null) return;

        tv_return_money.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getPrice()));
        tv_return_type_money.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getRefundPrice()));
        // Only the 仅退款 (refund only) type gets the label 退款原因; every other type value, unknown
        // ones included, gets 退货退款原因 (return and refund reason).
        tv_reason_type.setText(mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type ? "退款原因" : "退货退款原因");
        tv_reason.setText(Utils.noNull(mRS.getReason()));
        tv_apply_time.setText(Utils.noNull(mRS.getApplyTime()));
        tv_order_no.setText(Utils.noNull(mRS.getOrderNo()));
        tv_msg.setText(Utils.noNull(mRS.getRefundExplain()));

        // Filled by whichever branch matches and then handed to the adapter, so it must be
        // complete before the adapter is built below.
        List<ReturnOrderDetailStatesModel> mStates = new ArrayList<>();

        // Defaults that branches override: shop note hidden, bottom bar shown, time text empty. If
        // no branch matches, these stay, the title keeps its earlier text and the step list is
        // empty.
        ll_shop_mark.setVisibility(View.GONE);
        // The reject reason is always written, but its row only becomes visible in the rejected or
        // failed branches.
        tv_shop_mark.setText(Utils.noNull(mRS.getRejectApplyReason()));
        ll_bottom.setVisibility(View.VISIBLE);
        tv_time.setText("");


        // Branches are tested in order and the first match wins; the first four handle refund only
        // and build three steps, the next five handle return and refund and build four. Pending
        // review shows the center (cancel refund) and right (agree refund) buttons.
        if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type &&  BaseEnumManager.RefundType.申请审核中.type.equals(mRS.getStatusCode())) {
            order_center.setVisibility(View.VISIBLE);
            order_center.selectedState(false);
            order_center.setText("取消退款");
            
            order_right.setVisibility(View.VISIBLE);
            order_right.selectedState(true);
            order_right.setText("同意退款");

            tv_message_title.setText("商家处理中");
            // A step is (now flag, time, title, icon, optional text color); in convert, false
            // draws grey, true the highlight color and null red.
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
            // Blank step with icon_ing marks the stage not reached yet.
            mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type &&   BaseEnumManager.RefundType.买家申请取消.type.equals(mRS.getStatusCode())) {
            // Buyer cancelled: no actions, so the bottom bar is hidden and a contact line replaces
            // the time text.
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款关闭");
            tv_time.setText("如有问题，请联系客服");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getCancelTime(), "买家已取消", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getCancelTime(), "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type &&   (BaseEnumManager.RefundType.退款成功.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.申请审核通过.type.equals(mRS.getStatusCode()))) {
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款成功");
            mStates.add(new ReturnOrderDetailStatesModel(false,  mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && (BaseEnumManager.RefundType.申请审核驳回.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(mRS.getStatusCode()))) {
            ll_shop_mark.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款失败");
            tv_time.setText("如有问题，请联系客服");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getRefundSucessTime(), "退款失败", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.申请审核中.type.equals(mRS.getStatusCode())) {
            order_center.setVisibility(View.VISIBLE);
            order_center.selectedState(false);
            order_center.setText("取消退货");

            order_right.setVisibility(View.VISIBLE);
            order_right.selectedState(true);
            order_right.setText("同意退货");


            tv_message_title.setText("商家处理中");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
            mStates.add(new ReturnOrderDetailStatesModel(false,  "", "", R.mipmap.icon_ing));
            mStates.add(new ReturnOrderDetailStatesModel(false,  "", "", R.mipmap.icon_ing));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.商家等待收货.type.equals(mRS.getStatusCode())) {
            order_right.setVisibility(View.VISIBLE);
            order_right.selectedState(true);
            order_right.setText("确认收货");

            tv_message_title.setText("待商家收货");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true,  mRS.getAdoptTime(), "商家处理中", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, "", "待商家收货", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
            mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && (BaseEnumManager.RefundType.申请审核驳回.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(mRS.getStatusCode()))) {
            ll_shop_mark.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款关闭");
            tv_time.setText("如有问题，请联系客服");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.买家申请取消.type.equals(mRS.getStatusCode())) {
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款关闭");
            tv_time.setText("如有问题，请联系客服");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(null, "", "买家已取消", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
        }else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type &&   (BaseEnumManager.RefundType.退款成功.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.申请审核通过.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.店铺已收货.type.equals(mRS.getStatusCode()))) {
            ll_bottom.setVisibility(View.GONE);
            tv_message_title.setText("退款成功");
            mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true,  mRS.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true,  mRS.getAdoptTime(), "商家已收货", R.mipmap.icon_sq));
            mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));
        }


        // Span count equals the step count, so the steps fill one row; four steps give four equal
        // columns. An empty list falls back to 1 because GridLayoutManager rejects a span count
        // below 1.
        rv_states.setLayoutManager(new GridLayoutManager(mContext, mStates.size()<=0?1 :  mStates.size()));
        // A new adapter is built on every call; the anonymous class holds mStates so convert can
        // look at the neighbouring steps.
        CommonAdapter<ReturnOrderDetailStatesModel> mStatesAdapter = new CommonAdapter<ReturnOrderDetailStatesModel>(R.layout.activity_return_order_detail_states_item, mStates) {
            @Override
            protected void convert(BaseViewHolder helper, ReturnOrderDetailStatesModel model) {
                // Position comes from indexOf in mStates. The left connector is hidden on the
                // first step and takes this step's flag color: null gives color_red, true gives
                // color_4da4f5, false gives color_cccccc.
                helper.getView(R.id.v_line1).setVisibility(mStates.indexOf(model) == 0 ? View.INVISIBLE : View.VISIBLE);
                helper.getView(R.id.v_line1).setBackgroundResource(model.getNow()==null?R.color.color_red:(model.getNow()?R.color.color_4da4f5:R.color.color_cccccc));
                // The right connector is hidden on the last step and colored by the next step's
                // flag, so each segment takes the later step's color. In the rejected return list,
                // the segment from apply (false) to reject (null) is red.
                helper.getView(R.id.v_line2).setVisibility(mStates.indexOf(model) == mStates.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                // Guard keeps get(index + 1) inside the list on the last step, whose right
                // connector is already invisible.
                if ((mStates.indexOf(model) + 1)< mStates.size())
                    helper.getView(R.id.v_line2).setBackgroundResource(mStates.get(mStates.indexOf(model) + 1).getNow()==null?R.color.color_red:(mStates.get(mStates.indexOf(model) + 1).getNow()?R.color.color_4da4f5:R.color.color_cccccc));

                helper.setText(R.id.tv_title, Utils.noNull(model.getTitle()));
                // Text color is read from the model; the branches pass an explicit color only for
                // highlighted or closing steps.
                helper.setTextColor(R.id.tv_title, model.getTextColor());

                helper.setImageResource(R.id.iv_title, model.getImage());
                helper.setText(R.id.tv_time, Utils.noNull(model.getTime()));
            }
        };
        rv_states.setAdapter(mStatesAdapter);
        // Load more is switched off because the step list is complete when the adapter is built.
        mStatesAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mStatesAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }
}
