/*
 * Shows each SkuModel as an attribute chip whose title text is the attribute name; the item's
 * chosen flag picks pink text on the shape_attributes_red background, otherwise dark text on
 * shape_attributes_gray.
 */
package com.garvetra.app_user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.SkuModel;

public class AttributesAdapter extends BaseQuickAdapter<SkuModel, BaseViewHolder> {

    public AttributesAdapter() {
        super(R.layout.item_attributes, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuModel item) {

        helper.setText(R.id.attrubytes_title, item.getAttrName());

        TextView title = (TextView) helper.getView(R.id.attrubytes_title);
        // Both branches set text color and background, so a recycled row that was chosen for an
        // earlier item never keeps the highlight when rebound to an unchosen one.
        if (item.isChoosed()) {
            title.setTextColor(Color.parseColor("#FF6582"));
            title.setBackgroundResource(R.drawable.shape_attributes_red);
        } else {
            title.setTextColor(Color.parseColor("#222222"));
            title.setBackgroundResource(R.drawable.shape_attributes_gray);
        }
    }
}
