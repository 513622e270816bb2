/*
 * Holds the order dialog's views (a hint title, a label, a text input, and cancel and submit
 * buttons), each found by id in the Window passed to the constructor, so that callers can fill
 * them and wire them up.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class OrderVH extends BasicViewHolder {
    public TextView txt_hint_title;
    public TextView tv_first;
    public EditText et_first;
    public Button bt_cancle;
    public Button bt_submit;
    public OrderVH(Window rootView) {
        super(rootView);
        this.txt_hint_title = (TextView) rootView.findViewById(R.id.txt_hint_title);
        this.tv_first = (TextView) rootView.findViewById(R.id.tv_first);
        this.et_first = (EditText) rootView.findViewById(R.id.et_first);
        this.bt_cancle = (Button) rootView.findViewById(R.id.bt_cancle);
        this.bt_submit = (Button) rootView.findViewById(R.id.bt_submit);
    }

    @Override
    protected int initLayoutId() {
        // Reports the order dialog layout through the base-class hook.
        return R.layout.dialog_order;
    }
}
