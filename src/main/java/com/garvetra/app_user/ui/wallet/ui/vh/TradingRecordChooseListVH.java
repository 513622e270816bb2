/*
 * Resolves the summary labels and the pull-to-load list of the trading record filter results. It
 * uses the same layout and ids as the gift-currency version.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.R;
import com.sytelio.basic.base.BasicViewHolder;

public class TradingRecordChooseListVH extends BasicViewHolder {
    public TextView tv_num;
    public TextView tv_time;
    public TextView tv_type;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public TradingRecordChooseListVH(ViewGroup parent) {
        super(parent);
        // tv_num is looked up through com.wb.base.R, the imported class. Every other id and the
        // layout come from the app module's R.
        tv_num = parent.findViewById(R.id.tv_num);
        tv_time = parent.findViewById(com.garvetra.app_user.R.id.tv_time);
        tv_type = parent.findViewById(com.garvetra.app_user.R.id.tv_type);
        swipe_target = parent.findViewById(com.garvetra.app_user.R.id.swipe_target);
        swipe_to_load_layout = parent.findViewById(com.garvetra.app_user.R.id.swipe_to_load_layout);
    }

    protected int initLayoutId() {
        return com.garvetra.app_user.R.layout.activity_trading_record_choose_list;
    }

}
