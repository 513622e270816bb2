/*
 * A flow layout that shows one TextView tag per string, inflated from goods_tag_view.
 */
package com.garvetra.app_user.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.garvetra.app_user.R;

import function.widget.FlowLayout;

public class GoodsTagView extends FlowLayout {
    public GoodsTagView(Context context) {
        this(context,null);
    }

    public GoodsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String[] datas) {
        // Existing tags are cleared first, so each call replaces the set; a null array leaves the
        // layout empty.
        removeAllViews();
        if (datas != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String data : datas) {
                // Inflating against this view with attach false gives the tag this layout's
                // params; addView then attaches it in array order.
                TextView tagView = (TextView) inflater.inflate(R.layout.goods_tag_view, this, false);
                tagView.setText(data);
                addView(tagView);
            }
        }
    }
}
