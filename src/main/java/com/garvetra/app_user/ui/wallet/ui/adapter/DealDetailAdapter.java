/*
 * Binds the rows of a transaction-detail list, where each entry's item type picks one of four
 * registered row layouts. convert fills the title and value text views for three of those types
 * and leaves the line type unbound. Rows come from the list given to the constructor, such as the
 * one DealDetailVH.setShow builds, and tappable rows forward clicks to the listener their model
 * carries.
 */
package com.garvetra.app_user.ui.wallet.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.wallet.bean.param.DealDetailModel;

import java.util.List;

public class DealDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final MultiItemEntity multiItemEntity) {
        // Every branch casts the entry to DealDetailModel, so the list may hold only that type
        // even though the adapter is declared over MultiItemEntity.
        if (baseViewHolder.getItemViewType() == DealDetailModel.TRADING_RECORD_MARK) {

            baseViewHolder.setText(R.id.tv_title, ((DealDetailModel) multiItemEntity).getTitle());
            baseViewHolder.setText(R.id.tv_name, ((DealDetailModel) multiItemEntity).getValue());

        } else if (baseViewHolder.getItemViewType() == DealDetailModel.TRADING_RECORD_TITLE_NAME) {

            baseViewHolder.setText(R.id.tv_title, ((DealDetailModel) multiItemEntity).getTitle());
            baseViewHolder.setText(R.id.tv_name, ((DealDetailModel) multiItemEntity).getValue());

        } else if (baseViewHolder.getItemViewType() == DealDetailModel.TRADING_RECORD_TITLE_CHOOSE) {

            baseViewHolder.setText(R.id.tv_title, ((DealDetailModel) multiItemEntity).getTitle());
            baseViewHolder.setText(R.id.tv_name, ((DealDetailModel) multiItemEntity).getValue());
            // Only the choose row makes its value view clickable. The click passes the model and
            // the row's context to the model's listener, and does nothing when the model has no
            // listener.
            baseViewHolder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((DealDetailModel) multiItemEntity).getMlistener() != null) {
                        ((DealDetailModel) multiItemEntity).getMlistener().onRightClick(((DealDetailModel) multiItemEntity), baseViewHolder.itemView.getContext());
                    }
                }
            });

        } else {

            int itemViewType = baseViewHolder.getItemViewType();

        }
    }

    /**
     * The four addItemType calls map each item type to its row layout. The line type gets a layout
     * here but no binding in convert, so it shows the layout as inflated.
     */
    public DealDetailAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(DealDetailModel.TRADING_RECORD_MARK, R.layout.activity_deal_detail_layout_mark_item);
        addItemType(DealDetailModel.TRADING_RECORD_TITLE_NAME, R.layout.activity_deal_detail_layout_title_name_item);
        addItemType(DealDetailModel.TRADING_RECORD_LINE, R.layout.activity_deal_detail_layout_line_item);
        addItemType(DealDetailModel.TRADING_RECORD_TITLE_CHOOSE, R.layout.activity_deal_detail_layout_title_choose_item);
    }
}
