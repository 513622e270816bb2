/*
 * Turns a list of goods groups into rows built in code. It adds one label header, then for each
 * group an optional name row followed by one row per named detail line. `setData` is the entry
 * point. It clears earlier rows and calls `createTitleView` and then `createContentView` for each
 * group in order, so the rows appear in list order.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsList;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.StringUtil;

import java.util.List;

public class TicketDetailInfoView extends LinearLayout {

    public TicketDetailInfoView(Context context) {
        this(context, null);
    }

    public TicketDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<GoodsList> goodsLists) {
        // Clearing first lets `setData` be called repeatedly without stacking duplicate headers
        // and rows.
        removeAllViews();

        // 标签头
        View labelView = LayoutInflater.from(getContext()).inflate(R.layout.life_coupon_detail_content_label, this, false);
        addView(labelView);

        for (int i = 0; i < ListUtil.sizeOf(goodsLists); i++) {
            GoodsList goodsList = goodsLists.get(i);
            createTitleView(goodsList);
            createContentView(goodsList);
        }

    }

    private void createTitleView(GoodsList goodsList) {
        String name = goodsList.getName();
        // A group with an empty name gets no title row, but its detail rows are still added.
        if (StringUtil.isNotEmpty(name)) {
            TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.life_coupon_detail_content_item_title, this, false);
            title.setText(goodsList.getName());

            addView(title);
        }
    }

    private void createContentView(GoodsList goodsLis) {
        LayoutInflater from = LayoutInflater.from(getContext());
        List<GoodsList.GoodsDetail> lists = goodsLis.getGoodsDetailList();
        for (int i = 0; i < ListUtil.sizeOf(lists); i++) {
            GoodsList.GoodsDetail goodsDetail = lists.get(i);

            // Detail entries without a goods name are skipped entirely, including their count and
            // price.
            if (StringUtil.isNotEmpty(goodsDetail.goodsName)) {
                View content = from.inflate(R.layout.life_coupon_detail_content_item, this, false);

                ((TextView) content.findViewById(R.id.name)).setText("· " + goodsDetail.goodsName);
                ((TextView) content.findViewById(R.id.count)).setText(String.format("（%s份）", goodsDetail.count));
                ((TextView) content.findViewById(R.id.price)).setText(PriceUtil.asPrice(goodsDetail.price));

                addView(content);
            }
        }
    }
}
