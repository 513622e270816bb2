/*
 * Holds the card-binding screen's views: two text labels, two inputs, a countdown text view and a
 * commit button, each found by id in the root view given to the constructor.
 */
package com.garvetra.app_user.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.widget.CountDownTextView;

public class BindingBankVH extends BasicViewHolder {


    public TextView addbank_name;
    public TextView addbank_type;
    public EditText addbank_phone;
    public CountDownTextView tv_getCode;
    public EditText addbank_code;
    public Button addbank_commit;

    /**
     * Views are looked up in rootView after the base constructor runs; an id missing from that
     * layout leaves its field null, and a view of another class there throws ClassCastException at
     * the cast.
     */
    public BindingBankVH(ViewGroup rootView) {
        super(rootView);
        addbank_name = (TextView) rootView.findViewById(R.id.addbank_name);
        addbank_type = (TextView) rootView.findViewById(R.id.addbank_type);
        addbank_phone = (EditText) rootView.findViewById(R.id.addbank_phone);
        tv_getCode = (CountDownTextView) rootView.findViewById(R.id.tv_getCode);
        addbank_code = (EditText) rootView.findViewById(R.id.addbank_code);
        addbank_commit = (Button) rootView.findViewById(R.id.addbank_commit);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_binding_bank;
    }
}
