/*
 * Holds the back button and the see button of the withdraw success layout. No listeners are
 * attached here, so the caller wires both buttons.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;

import com.allen.library.SuperButton;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class WithDrawSuccessVH extends BasicViewHolder {
    public WithDrawSuccessVH(ViewGroup parent) {
        super(parent);
        bt_back=parent.findViewById(R.id.bt_back);
        bt_see=parent.findViewById(R.id.bt_see);
    }


    public Button bt_back ;
    public SuperButton bt_see ;
    protected int initLayoutId() {
        return R.layout.activity_draw_success_layout;
    }
}
