/*
 * Exposes the views of the gift-currency recharge screen: a list, three payment radio buttons and
 * a confirm label. All are looked up once in the constructor and left for the owning screen to
 * bind and wire.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GiftCurrencyRechargeVH extends BasicViewHolder {
    /**
     * The lookups depend on the parent already holding these ids.
     */
    public GiftCurrencyRechargeVH(ViewGroup parent) {
        super(parent);
        rv_list=parent.findViewById(R.id.rv_list);
        radio_wxpay = parent.findViewById(R.id.radio_wxpay);
        radio_ali_pay = parent.findViewById(R.id.radio_ali_pay);
        radio_money = parent.findViewById(R.id.radio_money);
        tv_sure=parent.findViewById(R.id.tv_sure);
    }

    protected int initLayoutId() {
        return R.layout.activity_gift_currency_recharge;
    }

    public RecyclerView rv_list ;
    public RadioButton radio_wxpay;
    public RadioButton radio_ali_pay;
    public RadioButton radio_money;
    public TextView tv_sure ;

}
