/*
 * Holds the views of the employee-income screen for the base view holder. It names the layout
 * resource and looks up the list, its pull-to-refresh wrapper, the state container and the two
 * header texts once, so the owning screen can read them as public fields.
 */
package com.garvetra.app_user.ui.shop.employee.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class EmployeeIncomeVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public TextView top_title_tv;
    public TextView top_subtitle_tv;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_employee_income;
    }

    public EmployeeIncomeVH(View view) {
        super(view);
        // Each lookup returns null if the passed view has no child with that id. The fields are
        // set only here and are not looked up again later.
        swipe_target =  view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
        top_title_tv =  view.findViewById(R.id.top_title_tv);
        top_subtitle_tv =  view.findViewById(R.id.top_subtitle_tv);
    }

}
