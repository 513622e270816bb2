/*
 * Holds a money label and a send button for the fragment_jsje layout.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class JSJEFVH extends BasicViewHolder {

    /**
     * Takes a plain View rather than a ViewGroup, unlike the other holders. Both ids must exist
     * under it.
     */
    public JSJEFVH(View parent) {
        super(parent);
        tv_money = parent.findViewById(R.id.tv_money);
        btn_send = parent.findViewById(R.id.btn_send);
    }


    protected int initLayoutId() {
        return R.layout.fragment_jsje;
    }

    public TextView tv_money;
    public Button btn_send;
}
