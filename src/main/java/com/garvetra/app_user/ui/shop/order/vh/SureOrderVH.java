/*
 * Caches the hint text, both buttons and tv_no of the order confirmation dialog layout, so code
 * that shows the dialog can set text and click handling.
 */
package com.garvetra.app_user.ui.shop.order.vh;

import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class SureOrderVH extends BasicViewHolder {

    public TextView tv_hint_message;
    public Button bt_cancle;
    public Button bt_submit;
    public TextView tv_no;

    /**
     * Takes a Window, so each view is found through Window.findViewById in that window's view
     * hierarchy.
     */
    public SureOrderVH(Window rootView){
        super(rootView);
        tv_hint_message = (TextView)rootView.findViewById(R.id.tv_hint_message);
        bt_cancle = (Button)rootView.findViewById(R.id.bt_cancle);
        bt_submit = (Button)rootView.findViewById(R.id.bt_submit);
        tv_no = (TextView)rootView.findViewById(R.id.tv_no);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sure_order;
    }
}
