/*
 * Holds the filter form for gift-currency records (a number field, a type, start and end times,
 * and two action labels) and can reset the form to its starting state.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GiftCurrencyRecordChooseVH extends BasicViewHolder {
    public EditText et_num ;
    public TextView tv_type ;
    public TextView tv_start_time ;
    public TextView tv_end_time ;
    public TextView tv_update ;
    public TextView tv_sure ;
    public GiftCurrencyRecordChooseVH(ViewGroup parent) {
        super(parent);
        et_num=parent.findViewById(R.id.et_num);
        tv_type=parent.findViewById(R.id.tv_type);
        tv_start_time=parent.findViewById(R.id.tv_start_time);
        tv_end_time=parent.findViewById(R.id.tv_end_time);
        tv_update=parent.findViewById(R.id.tv_update);
        tv_sure=parent.findViewById(R.id.tv_sure);

        // Both time labels start with the "请选择" (please select) placeholder, the same text clean()
        // puts back.
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
    }
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_record_choose;
    }

    /**
     * Clears the number and type and restores the time placeholders. tv_update and tv_sure keep
     * their text.
     */
    public void clean() {
        et_num.setText("");
        tv_type.setText("");
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
    }
}
