/*
 * Binds one wallet trading record to a list row: the trade code is mapped to a pay-type display
 * name, which fills the name label and also decides how the amount is shown. Seven income types
 * get a plus sign in red, and every other type gets a minus sign in dark grey.
 */
package com.garvetra.app_user.ui.wallet.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.vo.TradingRecordVO;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

import function.adapter.viewholder.CommonViewHolder;

public class TradingRecordViewHolder extends CommonViewHolder<TradingRecordVO> {
    private TextView tvName, tvNum, tvTime, tvMoney;

    public TradingRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tvName = (TextView) findViewById(R.id.tv_name);
        // This id comes from the base module's R class, unlike the other three labels.
        tvNum = (TextView) findViewById(com.wb.base.R.id.tv_num);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvMoney = (TextView) findViewById(R.id.tv_money);
    }

    @Override
    public void updateUI(Context mContext, TradingRecordVO data) {
        String payName = BaseEnumManager.PayType.getName(data.getTradeCode());
        tvName.setText(BaseEnumManager.PayType.getName(data.getTradeCode()));
        tvNum.setText("交易订单号:" + Utils.noNull(data.getOrderNo()));
        tvTime.setText(Utils.noNull(data.getTradeTime()));
        // A type counts as income only when the name from getName equals the enum constant's own
        // name exactly.
        if (payName.equals(BaseEnumManager.PayType.佣金收益.name())
                || payName.equals(BaseEnumManager.PayType.带货收益.name())
                || payName.equals(BaseEnumManager.PayType.直播场次收益.name())
                || payName.equals(BaseEnumManager.PayType.提现失败退款.name())
                || payName.equals(BaseEnumManager.PayType.商品退款.name())
                || payName.equals(BaseEnumManager.PayType.推广礼包收益.name())
                || payName.equals(BaseEnumManager.PayType.售出商品.name())) {

            tvMoney.setText("+" + data.getAmount());
            tvMoney.setTextColor(Color.parseColor("#EE5D70"));
        } else {
            // Math.abs keeps the sign single, so an amount of -12.5 shows as "-12.5", not
            // "--12.5".
            tvMoney.setText("-" + Math.abs(data.getAmount()));
            tvMoney.setTextColor(Color.parseColor("#222222"));
        }
    }
}
