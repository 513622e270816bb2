/*
 * An abstract collapsible list: subclasses build each row through createItemView, and the base
 * decides how many rows the container shows. The layout is inflated and bound in the constructor,
 * so the title, container and more fields can be used right after construction. setMinShowCount
 * must come before setData because setData reads it at call time. Example: with the default 0 and
 * a non-empty list, no rows appear and the more button shows in its collapsed state.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;

import java.util.ArrayList;

public abstract class GoodsTicketExpansionListView<T> extends LinearLayout {

    @BindView(R.id.title)
    public TextView titleTextView;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.more)
    public TextView more;

    /**
     * Defaults to 0.
     */
    private int minShowCount;

    /**
     * Kept so expand and collapse can rebuild from the same list.
     */
    private ArrayList<T> arrayList;

    public GoodsTicketExpansionListView(Context context) {
        this(context, null);
    }

    public GoodsTicketExpansionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.life_goods_ticket_expansion_list_view, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setMinShowCount(int minShowCount) {
        this.minShowCount = minShowCount;
    }

    public void setData(ArrayList<T> arrayList) {
        setData(minShowCount, arrayList);
    }

    /**
     * Rows are rebuilt from scratch on each call. Example: with 5 items, a showCount of 3 builds 3
     * rows, and Integer.MAX_VALUE builds all 5.
     */
    private void setData(int showCount, ArrayList<T> arrayList) {
        this.arrayList = arrayList;
        int count = Math.min(showCount, ListUtil.sizeOf(arrayList));
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            container.addView(createItemView(container, arrayList.get(i), i));
        }
        updateExpansionStatus(count);
    }

    /**
     * The button is hidden when the list has no more than minShowCount items. Exactly minShowCount
     * shown means collapsed (tag "all" expands), and more means expanded (tag "packup" collapses).
     * Example: with minShowCount 3 and 5 items, collapsed shows 3 and expanded shows 5. With
     * exactly 3 items, the button is hidden.
     */
    private void updateExpansionStatus(int currentCount) {
        if (ListUtil.sizeOf(arrayList) <= minShowCount) {
            more.setVisibility(GONE);
        } else {
            more.setVisibility(VISIBLE);
            if (currentCount == minShowCount) {
                more.setText("展开");
                more.setTag("all");
                more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_down_arrows_1), null);
            } else {
                more.setText("收起");
                more.setTag("packup");
                more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_up_arrows_1), null);
            }
        }
    }

    @OnClick(R.id.more)
    public void expansionList(View view) {
        // The tag is set only when the button is shown, which is the only time it can be clicked.
        if (StringUtil.equal(view.getTag().toString(), "all")) {
            // Integer.MAX_VALUE makes Math.min in setData pick the full list size.
            setData(Integer.MAX_VALUE, arrayList);
        } else {
            setData(minShowCount, arrayList);
        }
    }

    /**
     * position is the row's index in the list; parent is the container, and the returned view is
     * added to it by setData.
     */
    public abstract View createItemView(ViewGroup parent, T data, int position);
}
