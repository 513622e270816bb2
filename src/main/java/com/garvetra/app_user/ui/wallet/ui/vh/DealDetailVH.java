/*
 * Turns one trading record into the transaction-detail screen. setShow writes the signed amount
 * into the header and returns the rows that DealDetailAdapter shows in swipe_target. The trade
 * code decides which labelled rows are built and in what order. Each matched code starts with
 * type, time and order number rows and then adds a payment, receipt or withdrawal method row. Some
 * codes also add a fee row, a tappable order row, or a separator followed by a remark. setShow
 * attaches no adapter; the caller passes the returned list on.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.param.DealDetailModel;
import com.garvetra.app_user.ui.wallet.bean.vo.TradingRecordVO;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The views come from activity_deal_detail_layout; the rows themselves are made only by setShow.
 */
public class DealDetailVH extends BasicViewHolder {

    /**
     * Header for the record's amount; setShow sets both its text and its color.
     */
    public TextView txt_money;
    /**
     * List that displays the rows from setShow; this class never sets its adapter or layout
     * manager.
     */
    public RecyclerView swipe_target;

    /**
     * Both views are looked up once here, so setShow can use them directly.
     */
    public DealDetailVH(ViewGroup view) {
        super(view);
        txt_money = (TextView) view.findViewById(R.id.txt_money);
        swipe_target = (RecyclerView) view.findViewById(R.id.swipe_target);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout;
    }


    /**
     * Builds a new list on each call, so a second call never adds to earlier rows. The header is
     * updated as a side effect before any rows are built.
     */
    public List<MultiItemEntity> setShow(TradingRecordVO tradingRecordVO) {

        List<MultiItemEntity> data = new ArrayList<>();
        // Zero counts as non-negative and gets the currency sign with the first color; only
        // amounts below zero take the second color.
        if (tradingRecordVO.getAmount() >= 0.00) {
            txt_money.setText(String.format("￥%s", tradingRecordVO.getAmount()));
            txt_money.setTextColor(Color.parseColor("#EE5D70"));
        } else {
            // the sign is written explicitly, so only the magnitude is formatted
            txt_money.setText(String.format("-%s", Math.abs(tradingRecordVO.getAmount())));
            txt_money.setTextColor(Color.parseColor("#222222"));
        }
        // Rows are built only for a non-null record. A trade code that matches no branch,
        // including a null code, returns an empty list, because each test calls equals on the
        // enum's type value.
        if (tradingRecordVO != null) {
            // Branches are tested in order and at most one runs. The first row of each shows the
            // matched constant's name() as its value, so renaming a PayType constant changes the
            // displayed text.
            if (BaseEnumManager.PayType.带货收益.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.带货收益.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                // This branch reads getReceiptType for the method row; other branches read
                // getPayType or getWithdrawType. A code's label and its source field must be
                // changed together.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // A separator row goes before the remark. The adapter binds no text for this type,
                // so only the line layout shows.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_LINE));
                // The remark uses the mark type, which has its own layout but binds the same title
                // and value views as the other rows.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_MARK, "备注", Utils.noNull(tradingRecordVO.getRemark())));

            } else if (BaseEnumManager.PayType.充值.type.equals(tradingRecordVO.getTradeCode())) {
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.充值.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));

            } else if (BaseEnumManager.PayType.直播场次收益.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.直播场次收益.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                // This branch is the only one that reads getWithdrawType, and it labels that row
                // 提现方式.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "提现方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getWithdrawType())));

            } else if (BaseEnumManager.PayType.佣金收益.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.佣金收益.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_LINE));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_MARK, "备注", Utils.noNull(tradingRecordVO.getRemark())));

            } else if (BaseEnumManager.PayType.提现失败退款.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.提现失败退款.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_LINE));
                // Same remark field as in other branches, but labelled 失败原因 for this code.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_MARK, "失败原因", Utils.noNull(tradingRecordVO.getRemark())));

            } else if (BaseEnumManager.PayType.商品退款.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.商品退款.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));

            } else if (BaseEnumManager.PayType.核销本地生活券.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.核销本地生活券.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // The value 查看订单 is the tappable part. When it is tapped, the adapter calls this
                // listener's onRightClick with the model and the row's context.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_CHOOSE, "订单详情", "查看订单", new DealDetailModel.DealDetailModelOnClickListener() {
                    @Override
                    public void onRightClick(DealDetailModel model, Context mContext) {
                    }
                }));
            } else if (BaseEnumManager.PayType.推广礼包收益.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.推广礼包收益.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_LINE));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_MARK, "备注", Utils.noNull(tradingRecordVO.getRemark())));

            } else if (BaseEnumManager.PayType.售出商品.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.售出商品.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_CHOOSE, "订单详情", "查看订单", new DealDetailModel.DealDetailModelOnClickListener() {
                    @Override
                    public void onRightClick(DealDetailModel model, Context mContext) {
                    }
                }));
                // Only this branch and the 提现 branch add a fee row. Both take getWithdrawCharge
                // through MoneyUtils.getDoubleToRoundDown, and here the fee row comes after the
                // tappable order row.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "平台手续费", MoneyUtils.getDoubleToRoundDown(tradingRecordVO.getWithdrawCharge())));


            } else if (BaseEnumManager.PayType.提现.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.提现.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "收款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getReceiptType())));
                // The fee row is last here, after the receipt method, with no separator before it.
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "提现手续费", MoneyUtils.getDoubleToRoundDown(tradingRecordVO.getWithdrawCharge())));


            } else if (BaseEnumManager.PayType.购买商品.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.购买商品.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));

            } else if (BaseEnumManager.PayType.购买礼物币.type.equals(tradingRecordVO.getTradeCode())) {

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.PayType.购买礼物币.name()));

                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(tradingRecordVO.getTradeTime())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(tradingRecordVO.getOrderNo())));
                data.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(tradingRecordVO.getPayType())));

            }
        }

        // The order of this list is the order the adapter shows the rows on screen.
        return data;
    }

}
