/*
 * Lists AreaPositionBean areas as text rows and forwards a tap on a row, with that row's bean, to
 * the single OnClickListener held in l.
 */
package com.garvetra.app_user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CityBean;

public class CityAdapter extends BaseQuickAdapter<CityBean.AreaPositionBean, BaseViewHolder> {

    /**
     * Public and replaceable at any time; it is read when a tap happens, not at bind time, so a
     * listener set after binding still gets taps.
     */
    public OnClickListener l;

    public void setOnClickListener(OnClickListener l) {
        this.l = l;
    }

    public CityAdapter() {
        super(R.layout.item_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.AreaPositionBean item) {
        if (item != null) {

            if (!TextUtils.isEmpty(item.areaName)) {
                helper.setText(R.id.tv_index, item.areaName);
            } else {
                helper.setText(R.id.tv_index, "");
            }

            // A new click listener is set on every bind, replacing the previous item's, so a
            // recycled row reports its current bean.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before any listener is set are ignored.
                    if(l != null){
                        l.onClick(item);
                    }
                }
            });

        }
    }

    public interface OnClickListener {
        void onClick(CityBean.AreaPositionBean item);
    }
}
