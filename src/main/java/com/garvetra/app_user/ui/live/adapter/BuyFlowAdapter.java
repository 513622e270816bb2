/*
 * Renders LiveFlowModel rows in which the first row shows a recommendation label and one row,
 * chosen through setCurIndex, is drawn as selected. convert never reads the item and styles each
 * row only from its layout position.
 */
package com.garvetra.app_user.ui.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.model.LiveFlowModel;

public class BuyFlowAdapter extends BaseQuickAdapter<LiveFlowModel, BaseViewHolder> {

    /**
     * -1 matches no position, so every row starts unselected.
     */
    private int curIndex = -1;

    public BuyFlowAdapter() {
        super(R.layout.item_buy_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFlowModel item) {
        TextView size_tv = helper.getView(R.id.size_tv);
        TextView price_tv = helper.getView(R.id.price_tv);
        TextView avg_size_tv = helper.getView(R.id.avg_size_tv);
        TextView reco_tv = helper.getView(R.id.reco_tv);

        RelativeLayout contentRL = helper.getView(R.id.content_rl);

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it last showed.
        if (helper.getLayoutPosition() == 0) {
            reco_tv.setVisibility(View.VISIBLE);
        } else {
            reco_tv.setVisibility(View.GONE);
        }

        // Colors and background are likewise set in both branches; with curIndex 2, only the row
        // at position 2 gets white text and the selected background.
        if (curIndex == helper.getLayoutPosition()) {
            size_tv.setTextColor(Color.WHITE);
            price_tv.setTextColor(Color.WHITE);
            avg_size_tv.setTextColor(Color.parseColor("#FFDCDC"));
            contentRL.setBackground(getContext().getDrawable(R.drawable.item_buy_flow_select_bg));
        } else {
            size_tv.setTextColor(Color.BLACK);
            price_tv.setTextColor(Color.BLACK);
            avg_size_tv.setTextColor(Color.parseColor("#666666"));
            contentRL.setBackground(getContext().getDrawable(R.drawable.item_buy_flow_normal_bg));
        }
    }

    /**
     * Only stores the index; rows already on screen keep their old colors until they are bound
     * again.
     */
    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

}
