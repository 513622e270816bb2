/*
 * Holds the gift-currency home views: a recharge button, a balance label, a right header label and
 * an explain icon.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GiftCurrencyVH extends BasicViewHolder {
    public GiftCurrencyVH(ViewGroup parent) {
        super(parent);
        recharge = parent.findViewById(R.id.recharge);
        tv_amount = parent.findViewById(R.id.tv_amount);
        tv_right=parent.findViewById(R.id.tv_right);
        ivExplain = parent.findViewById(R.id.iv_explain);

        // The header label's text is fixed here to "交易记录" (trade records), which overrides
        // whatever text the layout gives it.
        tv_right.setText("交易记录") ;
    }



    protected int initLayoutId() {
        return R.layout.activity_gift_currency;
    }

    public TextView recharge;
    public TextView tv_amount;
    public TextView tv_right;
    public ImageView ivExplain;

}
