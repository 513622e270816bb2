/*
 * Holds the detail screen's views. The constructor finds tv_content in the given root so that
 * ServiceDetailActivity can write the entry content into it. Its layout id is the same one that
 * activity uses.
 */
package com.garvetra.app_user.ui.service.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class ServiceDetailViewHolder extends BasicViewHolder {
 
    public TextView tv_content;

    public ServiceDetailViewHolder(ViewGroup rootView) {
        super(rootView);
        tv_content = rootView.findViewById(R.id.tv_content);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_detail;
    }
}
