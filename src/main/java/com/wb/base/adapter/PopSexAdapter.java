/*
 * Binds single-choice dialog items to rows of item_pop_sex. Each row shows tagName, and its
 * selected state and text colour follow item.selected.
 */
package com.wb.base.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.base.R;
import com.wb.base.bean.DialogItemBean;

import java.util.List;

/**
 * 单选弹窗的列表：选中项高亮
 */
public class PopSexAdapter extends BaseQuickAdapter<DialogItemBean, BaseViewHolder> {

    /**
     * Opaque ARGB text colours, one for the selected row and one for the others.
     */
    private static final int COLOR_SELECTED = 0xFFFF6582;
    private static final int COLOR_NORMAL = 0xFF333333;

    public PopSexAdapter(List<DialogItemBean> data) {
        super(R.layout.item_pop_sex, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DialogItemBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.tagName);
        // setSelected feeds state-based drawables, and the text colour is then set explicitly for
        // both states. So a reused row never keeps the colour of its last item.
        tvName.setSelected(item.selected);
        tvName.setTextColor(item.selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
