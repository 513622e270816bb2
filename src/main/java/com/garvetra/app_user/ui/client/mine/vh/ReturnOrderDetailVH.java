/*
 * Binds the return or after-sales detail screen. The constructor looks up every view in
 * activity_return_order_detail and sets a few defaults. setShow then fills those views from a
 * ReturnOrderDetailVO. It picks one branch from the pair of refund type (refund only, or return
 * and refund) and status code. That branch sets the title, the subtitle, the optional cancel
 * button, the remark row and a list of step models. The steps are drawn as a single-row grid in
 * rv_states, and each step's Boolean flag decides the colour of the connector lines beside it.
 */
package com.garvetra.app_user.ui.client.mine.vh;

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
import com.garvetra.app_user.ui.client.mine.order.bean.vo.ReturnOrderDetailVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 退货/售后详情
 */
public class ReturnOrderDetailVH extends BasicViewHolder {
    /**
     * Top-right text, labelled once in the constructor as a contact-the-seller entry; no click
     * handling is set in this class.
     */
    public TextView tv_right;

    /**
     * Horizontal progress track; each setShow call gives it a new layout manager and adapter.
     */
    public RecyclerView rv_states;
    public TextView tv_message_title;
    /**
     * Subtitle under the title; only the cancelled, closed and failed branches write to it.
     */
    public TextView mTvTime;

    public RecyclerView rv_list;
    public TextView tv_return_money;
    public TextView tv_return_type_money;
    public TextView tv_reason_type;
    public TextView tv_reason;
    public TextView tv_apply_time;
    public TextView tv_order_no;
    public TextView tv_msg;
    /**
     * Row holding the rejection reason; only the rejected or failed branches of setShow make it
     * visible.
     */
    public LinearLayout ll_remark;
    public TextView tv_remark;

    /**
     * Bottom action bar; setShow hides it in every branch except the two under-review ones, which
     * show a cancel button.
     */
    public LinearLayout ll_bottom;
    /**
     * setShow hides all three buttons first, and only order_right is ever shown again, as a
     * cancel-refund button.
     */
    public ITextView order_left;
    public ITextView order_center;
    public ITextView order_right;

    public ReturnOrderDetailVH(ViewGroup rootView) {
        super(rootView);
        tv_right = rootView.findViewById(R.id.tv_right);
        tv_right.setText("联系卖家");
        tv_message_title = rootView.findViewById(R.id.tv_message_title);
        mTvTime = rootView.findViewById(R.id.tv_time);
        tv_return_money = rootView.findViewById(R.id.tv_return_money);
        tv_return_type_money = rootView.findViewById(R.id.tv_return_type_money);
        rv_states = rootView.findViewById(R.id.rv_states);
        rv_list = rootView.findViewById(R.id.rv_list);
        tv_reason_type = rootView.findViewById(R.id.tv_reason_type);
        tv_reason = rootView.findViewById(R.id.tv_reason);
        tv_apply_time = rootView.findViewById(R.id.tv_apply_time);
        tv_order_no = rootView.findViewById(R.id.tv_order_no);
        tv_msg = rootView.findViewById(R.id.tv_msg);
        ll_remark = rootView.findViewById(R.id.ll_remark);
        tv_remark = rootView.findViewById(R.id.tv_remark);
        // Starts hidden so the remark row appears only when a failure branch turns it on.
        ll_remark.setVisibility(View.GONE);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        order_left = rootView.findViewById(R.id.order_left);
        order_center = rootView.findViewById(R.id.order_center);
        order_right = rootView.findViewById(R.id.order_right);
    }

    @Override
    protected int initLayoutId() {
        // Returned to BasicViewHolder as the layout this holder binds.
        return R.layout.activity_return_order_detail;
    }

    /**
     * Hides the bottom buttons first. For a non-null VO it then fills the amounts and text rows
     * and builds the step list from the one branch matching the refund type and status code. A
     * null VO leaves only the buttons hidden. A combination that no branch covers leaves the title
     * and subtitle untouched and yields an empty step list.
     */
    public void setShow(ReturnOrderDetailVO mRS) {
        // 隐藏底部
        order_left.setVisibility(View.GONE);
        order_center.setVisibility(View.GONE);
        order_right.setVisibility(View.GONE);
        if (mRS != null) {
            // Price goes into tv_return_money and refund price into tv_return_type_money, both
            // formatted through MoneyUtils.getDoubleMoneyRoundDown.
            tv_return_money.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getPrice()));
            tv_return_type_money.setText(MoneyUtils.getDoubleMoneyRoundDown(mRS.getRefundPrice()));
            // Any refund type other than refund-only gets the return-and-refund reason label.
            tv_reason_type.setText(mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type ? "退款原因" : "退货退款原因");
            tv_reason.setText(Utils.noNull(mRS.getReason()));
            tv_apply_time.setText(Utils.noNull(mRS.getApplyTime()));
            tv_order_no.setText(Utils.noNull(mRS.getOrderNo()));
            tv_msg.setText(Utils.noNull(mRS.getRefundExplain()));
            // Filled for every state, though the row is visible only on the rejected or failed
            // paths.
            tv_remark.setText(Utils.noNull(mRS.getRejectApplyReason()));
            // Each entry is one step on the track. The first constructor argument is its flag:
            // false for the application or a pending placeholder, true for a reached step, null
            // for a rejected or closed step.
            List<ReturnOrderDetailStatesModel> mStates = new ArrayList<>();

            // 仅退款
            if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && BaseEnumManager.RefundType.申请审核中.type.equals(mRS.getStatusCode())) {
                // Refund-only under review: the cancel-refund button shows on order_right, the
                // current step is highlighted, and an untitled pending placeholder follows. Status
                // is tested with equals on the enum's type, so a null status code matches no
                // branch.
                tv_message_title.setText("商家处理中");
                order_right.setVisibility(View.VISIBLE);
                order_right.selectedState(false);
                order_right.setText("取消退款");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type && BaseEnumManager.RefundType.买家申请取消.type.equals(mRS.getStatusCode())) {
                // Refund-only cancelled by the buyer: the bar is hidden, a contact-service hint is
                // set, and the cancel time appears on the last two steps.
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款关闭");
                mTvTime.setText("如有问题，请联系客服");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getCancelTime(), "买家已取消", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getCancelTime(), "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type &&
                    (BaseEnumManager.RefundType.退款成功.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.申请审核通过.type.equals(mRS.getStatusCode()))) {
                // Refund success and approved review share this display: three reached steps
                // ending at the refund success time.
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款成功");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家同意退款", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.仅退款.type &&
                    (BaseEnumManager.RefundType.退款失败.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.申请审核驳回.type.equals(mRS.getStatusCode()))) {
                // Refund-only failed or rejected: the remark row is shown, and the merchant and
                // final steps are flagged null so their lines are drawn with color_red.
                ll_bottom.setVisibility(View.GONE);
                ll_remark.setVisibility(View.VISIBLE);
                tv_message_title.setText("退款失败");
                mTvTime.setText("如有问题，请联系客服");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getRefundSucessTime(), "退款失败", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            }
            // 退货退款
            else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.申请审核中.type.equals(mRS.getStatusCode())) {
                // Return-and-refund under review: same as the refund-only case but with two
                // pending placeholders, giving the four columns used by every return-and-refund
                // branch.
                order_right.setVisibility(View.VISIBLE);
                order_right.selectedState(false);
                order_right.setText("取消退款");
                tv_message_title.setText("商家处理中");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, "", "商家处理中", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.商家等待收货.type.equals(mRS.getStatusCode())) {
                // Awaiting the merchant's receipt: two reached steps, the highlighted receiving
                // step and one pending placeholder. The adopt time labels the processing step.
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("待商家收货");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家处理中", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, "", "待商家收货", R.mipmap.icon_sjclz, Color.parseColor("#4DA4F5")));
                mStates.add(new ReturnOrderDetailStatesModel(false, "", "", R.mipmap.icon_ing));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type &&
                    (BaseEnumManager.RefundType.申请审核驳回.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.退款失败.type.equals(mRS.getStatusCode()))) {
                // Rejected or failed return: the remark row is shown, and the last two steps are
                // both closed and flagged null, which keeps four columns.
                ll_bottom.setVisibility(View.GONE);
                ll_remark.setVisibility(View.VISIBLE);
                tv_message_title.setText("退款关闭");
                mTvTime.setText("如有问题，请联系客服");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(null, mRS.getAdoptTime(), "商家未通过", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type && BaseEnumManager.RefundType.买家申请取消.type.equals(mRS.getStatusCode())) {
                // Buyer cancelled a return: like the rejected case but with no remark row and no
                // times after the application.
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款关闭");
                mTvTime.setText("如有问题，请联系客服");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "买家已取消", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
                mStates.add(new ReturnOrderDetailStatesModel(null, "", "退款关闭", R.mipmap.icon_tkgb, Color.parseColor("#FF6582")));
            } else if (mRS.getRefundType() == BaseEnumManager.ReturnRefundType.退货退款.type &&
                    (BaseEnumManager.RefundType.退款成功.type.equals(mRS.getStatusCode()) || BaseEnumManager.RefundType.店铺已收货.type.equals(mRS.getStatusCode()))) {
                // Refund success or shop received: four reached steps, and both merchant steps
                // carry the adopt time.
                ll_bottom.setVisibility(View.GONE);
                tv_message_title.setText("退款成功");
                mStates.add(new ReturnOrderDetailStatesModel(false, mRS.getApplyTime(), "买家申请", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家已通过", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getAdoptTime(), "商家已收货", R.mipmap.icon_sq));
                mStates.add(new ReturnOrderDetailStatesModel(true, mRS.getRefundSucessTime(), "退款成功", R.mipmap.icon_sq, Color.parseColor("#4DA4F5")));
            }
            // The span count equals the step count so every step sits in one row; for example,
            // four steps give four columns. An empty list falls back to 1 because
            // GridLayoutManager rejects a span below one.
            rv_states.setLayoutManager(new GridLayoutManager(mContext, mStates.size() > 0 ? mStates.size() : 1));
            // An anonymous adapter that closes over mStates; convert uses the list to find each
            // item's position and its next neighbour.
            CommonAdapter<ReturnOrderDetailStatesModel> mStatesAdapter = new CommonAdapter<ReturnOrderDetailStatesModel>(R.layout.activity_return_order_detail_states_item, mStates) {
                @Override
                protected void convert(BaseViewHolder helper, ReturnOrderDetailStatesModel item) {
                    // The left connector is hidden on the first step and the right connector on
                    // the last, so the track starts and ends at a node.
                    helper.getView(R.id.v_line1).setVisibility(mStates.indexOf(item) == 0 ? View.INVISIBLE : View.VISIBLE);
                    // The left line takes this step's own flag: null gives color_red, true gives
                    // color_4da4f5, and false gives color_cccccc.
                    helper.getView(R.id.v_line1).setBackgroundResource(item.getNow() == null ? R.color.color_red : item.getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                    helper.getView(R.id.v_line2).setVisibility(mStates.indexOf(item) == mStates.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                    if (mStates.indexOf(item) + 1 < mStates.size()) {
                        // The right line takes the next step's flag, so a segment gets one colour
                        // from both sides. In refund-only success the flags are false, true, true,
                        // so step 0's right line and step 1's left line are both color_4da4f5. The
                        // bound check skips the last step, whose right line is hidden anyway.
                        helper.getView(R.id.v_line2).setBackgroundResource(mStates.get(mStates.indexOf(item) + 1).getNow() == null ? R.color.color_red : mStates.get(mStates.indexOf(item) + 1).getNow() ? R.color.color_4da4f5 : R.color.color_cccccc);
                    }
                    helper.setText(R.id.tv_title, Utils.noNull(item.getTitle()));
                    // Steps built without a colour argument get whatever text colour the model
                    // supplies.
                    helper.setTextColor(R.id.tv_title, item.getTextColor());
                    helper.setImageResource(R.id.iv_title, item.getImage());
                    helper.setText(R.id.tv_time, Utils.noNull(item.getTime()));
                }
            };
            rv_states.setAdapter(mStatesAdapter);
            // Load-more is switched off because the step list is complete when it is bound.
            mStatesAdapter.getLoadMoreModule().setAutoLoadMore(false);
            mStatesAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
    }
}
