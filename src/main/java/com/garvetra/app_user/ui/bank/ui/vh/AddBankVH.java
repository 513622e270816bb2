/*
 * Holds the bank-card entry screen's views: the constructor finds the two text inputs and the next
 * button inside the given root view, and initLayoutId supplies the layout id to the base holder.
 */
package com.garvetra.app_user.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class AddBankVH extends BasicViewHolder {


    public  EditText addbank_name;
    public  EditText addbank_cardnum;
    public  Button addbank_next;


    public AddBankVH(ViewGroup rootView) {
        super(rootView);
        // Each lookup needs the matching id in rootView; a view of another class there throws
        // ClassCastException at the cast.
        addbank_name = (EditText) rootView.findViewById(R.id.addbank_name);
        addbank_cardnum = (EditText) rootView.findViewById(R.id.addbank_cardnum);
        addbank_next = (Button) rootView.findViewById(R.id.addbank_next);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_bank;
    }
}
