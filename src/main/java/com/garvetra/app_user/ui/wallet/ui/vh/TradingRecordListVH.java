/*
 * Resolves the pull-to-load trading record list and the right header label. Binding and loading
 * are left to the owner.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class TradingRecordListVH extends BasicViewHolder {
    public TradingRecordListVH(ViewGroup parent) {
        super(parent);
        // swipe_target is the RecyclerView and swipe_to_load_layout is its wrapper. Both must
        // exist in the parent.
        swipe_target = parent.findViewById(R.id.swipe_target);
        swipe_to_load_layout = parent.findViewById(R.id.swipe_to_load_layout);
        tv_right = parent.findViewById(R.id.tv_right);
    }

    protected int initLayoutId() {
        return R.layout.activity_trading_record_list;
    }

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public  TextView tv_right;

}
