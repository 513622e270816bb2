/*
 * Holds the amount label and detail list of a gift-currency deal detail screen, and turns one
 * record into rows for that list. setShow writes the signed amount into txt_money and returns
 * DealDetailModel rows, which the caller can hand to an adapter on swipe_target. The holder keeps
 * no state between calls.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.param.DealDetailModel;
import com.garvetra.app_user.ui.wallet.bean.vo.GiftCurrencyRecordListVO;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftCurrencyDealDetailVH extends BasicViewHolder {

    /**
     * Both views are looked up under the given parent, so it must already contain these ids or the
     * fields stay null.
     */
    public GiftCurrencyDealDetailVH(ViewGroup parent){
        super(parent);
        txt_money=parent.findViewById(R.id.txt_money);
        swipe_target=parent.findViewById(R.id.swipe_target);
    }
    protected int initLayoutId() {
        return R.layout.activity_deal_detail_layout ;
    }


    public TextView txt_money ;
    public RecyclerView swipe_target;


    /**
     * Returns an empty list for null input without touching txt_money. For any other record the
     * amount is always written, but rows are added only when the trade code matches one of the two
     * trade types, so an unknown code gives an empty list.
     */
    public List<MultiItemEntity> setShow(GiftCurrencyRecordListVO list) {
        List<MultiItemEntity> items = new ArrayList<>();
        if(list==null) return items;
        // Zero counts as non-negative and gets the same color as positive amounts.
        if(list.getTradeAmount()>=0){//正数
            txt_money.setText(""+list.getTradeAmount());
            txt_money.setTextColor(Color.parseColor("#EE5D70"));
        }else{
            // The sign is added by hand in front of the absolute value, so -30 is shown as "-"
            // followed by 30.
            txt_money.setText("-"+Math.abs(list.getTradeAmount()));
            txt_money.setTextColor(Color.parseColor("#222222"));
        }
        if(list!=null){
            // Both branches build the same four rows (type, time, order number, payment method)
            // and differ only in the type name. Utils.noNull is applied to the time and the order
            // number.
            if (BaseEnumManager.TradeType.直播打赏.type.equals(list.getTradeCode())) {
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.TradeType.直播打赏.name()));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(list.getDateTime())));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(list.getOrderNo())));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(list.getPayType())));
            } else if (BaseEnumManager.TradeType.充值.type.equals(list.getTradeCode())) {
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易类型", BaseEnumManager.TradeType.充值.name()));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易时间", Utils.noNull(list.getDateTime())));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "交易订单号", Utils.noNull(list.getOrderNo())));
                items.add(new DealDetailModel(DealDetailModel.TRADING_RECORD_TITLE_NAME, "付款方式", BaseEnumManager.PaymentType.getName(list.getPayType())));
            }
        }
        return items;
    }
}
