/*
 * Holds the RecyclerView found by id in a dialog window and reports dialog_bottom_list as the
 * layout that goes with it.
 */
package com.wb.base.dialog.vh;

import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.base.R;
import com.sytelio.basic.base.BasicViewHolder;

public class BottomListChooseVH extends BasicViewHolder {

    public RecyclerView swipe_target;

    public BottomListChooseVH(Window rootView) {
        super(rootView);
        swipe_target =  rootView.findViewById(R.id.swipe_target);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_bottom_list;
    }

}
