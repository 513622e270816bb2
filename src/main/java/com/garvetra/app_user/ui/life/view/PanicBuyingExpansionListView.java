/*
 * Shows a store's cash tickets under a title that carries their count, and opens a ticket's detail
 * page on tap. setData passes the list to GoodsTicketExpansionListView and then retitles, and the
 * parent calls createItemView for each row it shows. Each row view carries its ticket as its tag,
 * so the single onClick can tell which ticket was tapped.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketItemViewHolder;
import com.garvetra.app_user.util.ListUtil;

import function.utils.ContextUtil;

import java.util.ArrayList;

/**
 * A store's cash tickets ("抢购"), collapsed to the first minShowCount; a ticket opens its detail.
 */
public class PanicBuyingExpansionListView extends GoodsTicketExpansionListView<SimpleGoodsTicket> implements View.OnClickListener {

    public PanicBuyingExpansionListView(Context context) {
        super(context);
    }

    public PanicBuyingExpansionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(ArrayList<SimpleGoodsTicket> arrayList) {
        // The parent stores and lays out the list first; the title is set afterwards from the same
        // list, e.g. three tickets give "代金券（3）".
        super.setData(arrayList);
        setTitle(String.format("代金券（%s）", ListUtil.sizeOf(arrayList)));
    }

    @Override
    public View createItemView(ViewGroup parent, SimpleGoodsTicket simpleGoodsTicket, int position) {
        // Each call inflates a fresh holder. The row is built and bound here and is not recycled.
        GoodsTicketItemViewHolder viewHolder = GoodsTicketItemViewHolder.create(parent);
        viewHolder.bind(simpleGoodsTicket);
        View view = viewHolder.itemView;
        // The tag is how onClick finds the ticket again, so it must be set on the same view that
        // gets this listener.
        view.setTag(simpleGoodsTicket);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Views without a ticket tag give null and are ignored. The detail page is keyed by the
        // ticket's id, coupon type and store id.
        SimpleGoodsTicket simpleGoodsTicket = (SimpleGoodsTicket) view.getTag();
        if (simpleGoodsTicket != null) {
            Activity activity = ContextUtil.getActivity(getContext());
            activity.startActivity(GoodsTicketDetailsActivity.getIntent(activity, simpleGoodsTicket.id, simpleGoodsTicket.couponType, simpleGoodsTicket.storeId));
        }
    }
}
