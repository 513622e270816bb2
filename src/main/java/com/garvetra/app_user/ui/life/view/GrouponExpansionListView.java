/*
 * A group-buy list built on the expansion base. Each row is a GoodsTicketItem_1ViewHolder bound to
 * a SimpleGoodsTicket, and clicking a row opens GoodsTicketDetailsActivity with the ticket's id,
 * couponType and storeId. setData titles the list with the full item count. It also repurposes the
 * more button: instead of expanding, the button asks a hosting ShoppingDetailActivity to
 * showViewPager(1).
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketItem_1ViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.utils.ContextUtil;

import java.util.ArrayList;

public class GrouponExpansionListView extends GoodsTicketExpansionListView<SimpleGoodsTicket> implements View.OnClickListener {
    public GrouponExpansionListView(Context context) {
        super(context);

    }

    public GrouponExpansionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(ArrayList<SimpleGoodsTicket> arrayList) {
        // super must run first because it sets the button's visibility, text and icon. The lines
        // below overwrite the text and icon, but the base visibility stays, so the button is
        // hidden when the list has no more than minShowCount items.
        super.setData(arrayList);
        // Counts the whole list, not the shown rows. Example: with 5 items and minShowCount 2, the
        // title shows 5.
        setTitle(String.format("超值团购（%s）", ListUtil.sizeOf(arrayList)));

        more.setText("查看全部");
        more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.more_arrow), null);
        // Replaces the listener bound by the base class, so the expand and collapse handler no
        // longer runs for this button.
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = ContextUtil.getActivity(getContext());
                // From any other host the button does nothing.
                if (activity instanceof ShoppingDetailActivity) {
                    ((ShoppingDetailActivity) activity).showViewPager(1);
                }
            }
        });
    }

    @Override
    public View createItemView(ViewGroup parent, SimpleGoodsTicket simpleGoodsTicket, int position) {
        GoodsTicketItem_1ViewHolder item_1ViewHolder = GoodsTicketItem_1ViewHolder.create(parent);
        item_1ViewHolder.bind(simpleGoodsTicket);
        View view = item_1ViewHolder.itemView;
        view.setOnClickListener(this);
        // The tag carries the ticket to the shared onClick, so one listener serves every row.
        view.setTag(simpleGoodsTicket);
        return view;
    }

    @Override
    public void onClick(View view) {
        SimpleGoodsTicket simpleGoodsTicket = (SimpleGoodsTicket) view.getTag();
        // Views without a ticket tag are ignored.
        if (simpleGoodsTicket != null) {
            Activity activity = ContextUtil.getActivity(getContext());
            activity.startActivity(GoodsTicketDetailsActivity.getIntent(activity, simpleGoodsTicket.id, simpleGoodsTicket.couponType, simpleGoodsTicket.storeId));
        }
    }
}
