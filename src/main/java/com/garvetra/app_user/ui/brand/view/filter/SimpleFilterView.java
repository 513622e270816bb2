/*
 * Single-choice list filter. setData supplies the titles and an optional preselected index.
 * createContentView builds a vertical list of rows once and caches it. Tapping a row highlights
 * it, passes its index and title to the callback, closes the popup and shows that title in the
 * bar. currentIndex tracks the highlighted row across popup openings.
 */
package com.garvetra.app_user.ui.brand.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.utils.DensityUtil;

import java.util.ArrayList;

public class SimpleFilterView extends FilterBarView {
    private LinearLayout contentView;
    private ArrayList<String> data;
    /**
     * -1 means no row is highlighted.
     */
    private int currentIndex = -1;
    private SimpleFilterCallBack simpleFilterCallBack;

    public SimpleFilterView(Context context) {
        super(context);
    }

    public SimpleFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView() {

        // The rows are built only on the first show. Later setData calls change neither the rows
        // nor the highlight once contentView exists.
        if (contentView == null) {
            contentView = new LinearLayout(getContext());
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.setDividerDrawable(getResources().getDrawable(R.drawable.line_divider));
            contentView.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            contentView.setBackgroundColor(Color.WHITE);
            contentView.setPadding(DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15), 0);
            contentView.setOrientation(LinearLayout.VERTICAL);

            View.OnClickListener itemOnclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no callback is set, a tap does nothing at all: no highlight, no close and
                    // no title change.
                    if (simpleFilterCallBack != null) {
                        String[] tag = (String[]) v.getTag();
                        // The highlight and currentIndex are updated before the callback runs, and
                        // the popup is hidden after it.
                        updateItemStatus(v);
                        simpleFilterCallBack.callBack(NumberUtil.parseInt(tag[0]), tag[1]);
                        hide();
                        setTitle(tag[1]);
                    }
                }
            };

            LayoutInflater inflater = LayoutInflater.from(getContext());

            TextView currentTv = null;

            for (int i = 0; i < ListUtil.sizeOf(data); i++) {
                String str = data.get(i);

                // Each row's tag holds its position as a string, which the click handler parses
                // back into the index. Callers such as BrandFilterView use that index on their own
                // parallel lists, so the row order must follow the data order.
                TextView tv = (TextView) inflater.inflate(R.layout.simple_filter_item, contentView, false);
                tv.setText(str);
                // tag holds the item index and its title
                tv.setTag(new String[]{String.valueOf(i), str});
                tv.setOnClickListener(itemOnclick);
                contentView.addView(tv);

                // Remembers the row for the preselected index. An index of -1 or one out of range
                // matches no row, so nothing is highlighted.
                if (currentIndex == i) {
                    currentTv = tv;
                }
            }
            if (currentTv != null) {
                updateItemStatus(currentTv);
            }
        }
        return contentView;
    }

    /**
     * Walks every row: the tapped row gets the highlight color and a trailing check icon and
     * becomes currentIndex, and every other row is reset to grey with no icon. The cast holds
     * because every child was inflated here as a TextView.
     */
    private void updateItemStatus(View v) {

        if (contentView != null) {
            for (int i = 0; i < contentView.getChildCount(); i++) {
                TextView childV = (TextView) contentView.getChildAt(i);

                if (childV == v) {
                    currentIndex = i;
                    childV.setTextColor(Color.rgb(0xff, 0x65, 0x82));
                    Drawable drawable = getResources().getDrawable(R.mipmap.true_icon);
                    childV.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    childV.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                    childV.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }

    public void setData(ArrayList<String> dataArray) {
        // Sets the data without a preselected row.
        setData(-1, dataArray);
    }

    /**
     * Only stores the values. They take effect the next time the content view is built.
     */
    public void setData(int currentIndex, ArrayList<String> dataArray) {
        this.data = dataArray;
        this.currentIndex = currentIndex;
    }

    public void setSimpleFilterCallBack(SimpleFilterCallBack simpleFilterCallBack) {
        this.simpleFilterCallBack = simpleFilterCallBack;
    }

    public interface SimpleFilterCallBack {
        /**
         * index is the zero-based position in the list passed to setData, and str is that row's
         * title.
         */
        void callBack(int index, String str);
    }
}
