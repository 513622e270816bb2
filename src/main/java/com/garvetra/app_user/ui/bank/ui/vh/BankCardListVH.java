/*
 * Holds the card list screen's views: the add-card row, the list and the pull-to-load container
 * around it, each found in the root view passed to the constructor and cast to its widget type.
 */
package com.garvetra.app_user.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class BankCardListVH extends BasicViewHolder {

    public LinearLayout addbank;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;


    /**
     * An id absent from rootView leaves its field null, while a view of another class under that
     * id fails the cast.
     */
    public BankCardListVH(ViewGroup rootView) {
        super(rootView);
        addbank = (LinearLayout) rootView.findViewById(R.id.addbank);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card_list;
    }
}
