/*
 * Shows super-value tickets as a horizontal row of fixed-width cards built from
 * GoodsTicketGridViewHolder, with the buy button hidden. Each setData call builds a new adapter
 * and replaces the old one, so the row is rebuilt from the given list. Tapping a card opens the
 * ticket detail with its id, coupon type and store id, and more opens the recommended list. Both
 * clicks find the Activity from the view's context.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.GoodsTicketDetailsActivity;
import com.garvetra.app_user.ui.life.activity.RecommendTicketListActivity;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketGridViewHolder;

import function.utils.ContextUtil;
import function.utils.DensityUtil;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;

import java.util.ArrayList;

/**
 * The local-life home's "超值推荐": a sideways row of super-value tickets (no buy button), each
 * opening its detail; "更多" opens the full recommended list.
 */
public class OverflowRecommendView extends LinearLayout {

    private final BqRecyclerView recyclerView;

    public OverflowRecommendView(Context context) {
        this(context, null);
    }

    public OverflowRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.life_overflow_recommend_view, this);
        recyclerView = findViewById(R.id.recycleView);
        RecyclerViewUtil.asHorizontalList(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 10));
        findViewById(R.id.more).setOnClickListener(v -> {
            // The result is used without a null check, so the view must sit in a context that
            // resolves to an Activity.
            Activity activity = ContextUtil.getActivity(getContext());
            activity.startActivity(RecommendTicketListActivity.getIntent(activity));
        });
    }

    public void setData(ArrayList<SimpleGoodsTicket> tickets) {
        RecyclerViewBaseAdapter<SimpleGoodsTicket, GoodsTicketGridViewHolder> adapter = new RecyclerViewBaseAdapter<SimpleGoodsTicket, GoodsTicketGridViewHolder>() {
            @Override
            protected GoodsTicketGridViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                GoodsTicketGridViewHolder viewHolder = GoodsTicketGridViewHolder.create(parent.getContext(), parent);
                // Overrides the width the holder's layout gives, so each card is 140dp wide
                // whatever the screen width.
                viewHolder.itemView.getLayoutParams().width = DensityUtil.dip2px(parent.getContext(), 140);
                // Hidden once, when the holder is created, so it stays hidden for every ticket
                // bound to it.
                viewHolder.hideBuyBtnBtn();
                return viewHolder;
            }

            @Override
            protected void onBindDataViewHolder(GoodsTicketGridViewHolder holder, SimpleGoodsTicket data, int position) {
                holder.bind(data);
            }
        }.setItemBgSelector(0);
        adapter.setOnItemClickListener((itemView, ticket, position) -> {
            // Same Activity lookup as the more button, with the same need for an Activity context.
            Activity activity = ContextUtil.getActivity(getContext());
            activity.startActivity(GoodsTicketDetailsActivity.getIntent(activity, ticket.id, ticket.couponType, ticket.storeId));
        });
        recyclerView.setAdapter(adapter);
        // The list is handed to the adapter as given; an empty list shows an empty row.
        adapter.dataSetAndNotify(tickets);
    }
}
