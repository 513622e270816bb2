/*
 * Holds the balance screen's amount text view and its recharge and withdraw buttons. They are
 * found once in the constructor from the inflated fragment_balance view, so BalanceFragment can
 * reach them as mVH fields.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.widget.shapeview.view.SuperShapeTextView;

public class BalanceVH extends BasicViewHolder {

    public TextView tv_amount;
    public SuperShapeTextView recharge,withdrawal;


    public BalanceVH(View view) {
        super(view);
        tv_amount = (TextView)view.findViewById(R.id.tv_amount);
        recharge = (SuperShapeTextView)view.findViewById(R.id.recharge);
        withdrawal = (SuperShapeTextView)view.findViewById(R.id.withdrawal);
    }

    @Override
    protected int initLayoutId() { return R.layout.fragment_balance; }


}
