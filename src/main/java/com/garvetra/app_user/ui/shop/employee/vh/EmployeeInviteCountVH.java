/*
 * Caches the views of the employee invite-count screen. It supplies that screen's layout id, and
 * its constructor finds the list, the refresh wrapper, the state container, a right-hand header
 * text and the title and subtitle texts on the given view group, exposing them as public fields.
 */
package com.garvetra.app_user.ui.shop.employee.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class EmployeeInviteCountVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public TextView tv_right;
    public TextView top_title_tv;
    public TextView top_subtitle_tv;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }

    public EmployeeInviteCountVH(ViewGroup view_top) {
        super(view_top);
        swipe_target =  view_top.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view_top.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view_top.findViewById(R.id.ll_layout_state);
        tv_right = view_top.findViewById(R.id.tv_right);
        // The right-hand header text is hidden as soon as it is found, so this screen shows no
        // right action. tv_right must exist in the layout, or this call throws a
        // NullPointerException.
        tv_right.setVisibility(View.GONE);
        top_title_tv =  view_top.findViewById(R.id.top_title_tv);
        top_subtitle_tv =  view_top.findViewById(R.id.top_subtitle_tv);
    }

}
