/*
 * Shows each child ClassifyModel as one text label holding its name, used for the wrapping grid
 * inside each right-hand category row.
 */
package com.garvetra.app_user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;

public class ClassifyRightBottomAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> {

    public ClassifyRightBottomAdapter() {
        super(R.layout.item_classifyrightbottom, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel item) {

        TextView bottomTitle = (TextView) helper.getView(R.id.rightbottom_tv);

        bottomTitle.setText(item.getName());
    }
}
