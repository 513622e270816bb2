/*
 * Transaction record list built on RefreshActivity. loadListData creates five default DealModel
 * objects and passes them to setListData. getViewHolder inflates item_deal_layout for each row,
 * and BindViewHolder casts the holder and item back before DealHistoryViewHolder.updateUI fills
 * the row. The title bar's right text opens the filter screen.
 */
package com.garvetra.app_user.ui.brand.mine.wallet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.mine.wallet.model.DealModel;
import com.garvetra.app_user.ui.brand.mine.wallet.viewholder.DealHistoryViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 交易记录页面
 */
public class DealHistoryActivity extends RefreshActivity {

    @Override
    public void loadListData() {
        ArrayList<DealModel> list = new ArrayList<>();
        // Five empty models, with no server data behind them.
        for (int i = 0; i < 5; i++) {
            list.add(new DealModel());
        }
        setListData(list);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DealHistoryViewHolder(inflateContentView(R.layout.item_deal_layout));
    }

    /**
     * Spacing of one dp between rows, converted to pixels for the current screen density.
     */
    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_1);
    }

    /**
     * The casts assume every holder comes from getViewHolder and every item is a DealModel; any
     * other type throws ClassCastException.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int position, Object obj) {
        DealHistoryViewHolder viewHolder = (DealHistoryViewHolder) holder;
        DealModel model = (DealModel) obj;
        viewHolder.updateUI(this, model);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("交易记录")
                .setRightText("筛选")
                .setRightClickListener(v -> IntentHelper.startActivity(this, DealRecordFiltrateActivity.class))
                .setRightTextColor(ContextCompat.getColor(this, R.color.color_ff6582))
                .builder();
    }
}
