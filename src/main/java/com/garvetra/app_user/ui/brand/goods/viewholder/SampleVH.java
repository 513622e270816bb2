/*
 * Holder for the goods sample layout. Only the ViewGroup constructor looks up tv_right, so with
 * the View or Window constructor that field stays null.
 */
package com.garvetra.app_user.ui.brand.goods.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class SampleVH extends BasicViewHolder {
    public TextView tv_right;

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activity_sample;
    }

    public SampleVH(ViewGroup rootView) {
        super(rootView);
        tv_right = (TextView) rootView.findViewById(R.id.tv_right);
    }

    public SampleVH(View rootView) {
        super(rootView);
    }

    public SampleVH(Window rootView) {
        super(rootView);
    }

}
