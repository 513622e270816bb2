/*
 * Draws the left-hand category list, one ClassifyModel per row, styling the chosen row as active
 * with a visible flag view and a 15sp bold pink title on white, and the rest with a hidden flag
 * and a 13sp regular dark title on light gray.
 */
package com.garvetra.app_user.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;

import function.widget.shapeview.view.SuperShapeTextView;

public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> {

    public ClassifyLeftAdapter() {
        super(R.layout.item_classifyleft, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel item) {

        SuperShapeTextView img = (SuperShapeTextView) helper.getView(R.id.img_flag);
        TextView title = (TextView) helper.getView(R.id.title);

        // Every style property is set in both branches, so rows recycled between chosen and
        // unchosen items never mix styles.
        if (item.isChoosed()) {
            img.setVisibility(View.VISIBLE);
            title.setTextSize(15);
            title.setTypeface(Typeface.DEFAULT_BOLD); //加粗
            helper.itemView.setBackgroundColor(Color.WHITE);
            title.setTextColor(Color.parseColor("#FF6582"));
        } else {
            // GONE rather than INVISIBLE also removes the flag's space from the row layout.
            img.setVisibility(View.GONE);
            title.setTextSize(13);
            title.setTypeface(Typeface.DEFAULT);
            helper.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
            title.setTextColor(Color.parseColor("#222222"));
        }

        helper.setText(R.id.title,item.getName());
    }
}
