/*
 * Shows previously chosen cities as name labels and reports a tapped city through the public
 * OnClickListener field.
 */
package com.garvetra.app_user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CityBean;

/**
 * 历史城市适配器
 */
public class HistoryCityAdapter extends BaseQuickAdapter<CityBean.AreaPositionBean, BaseViewHolder> {

    public HistoryCityAdapter() {
        super(R.layout.item_hot_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityBean.AreaPositionBean item) {
        helper.setText(R.id.rightbottom_tv,
                item.areaName);
        // The field l is read when the tap happens, so a listener set after binding still gets the
        // event; while l is null, taps do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l!=null){
                    l.onClick(item);
                }

            }
        });
    }

    /**
     * Receives the tapped area bean itself, not its position.
     */
    public interface OnClickListener{
        void onClick(CityBean.AreaPositionBean item);
    }

    public OnClickListener l;

    public void setOnClickListener(OnClickListener clickListener) {
        this.l = clickListener;
    }
}
