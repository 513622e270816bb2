/*
 * Fills child views with the ids title, container and more; this class inflates none itself, so
 * the layout that places it must supply them. setData writes the appraise count into the title and
 * adds up to three appraise rows, each opening its detail by appraiserId. The more view asks a
 * hosting ShoppingDetailActivity to show page 3.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraiseDetailsActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.life.model.ShoppingAppraise;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.util.ListUtil;

import function.utils.ContextUtil;

import java.util.ArrayList;

/**
 * The store home tab's few latest appraises; one opens its detail, "查看全部" the appraise tab.
 */
public class LessShoppingAppraiseListView extends LinearLayout {
    private static final int SHOW_COUNT = 3;

    public LessShoppingAppraiseListView(Context context) {
        this(context, null);
    }

    public LessShoppingAppraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<ShoppingAppraise> appraises, Store store) {
        // The larger of the store's count and the list size is shown. Examples: commentNumber 12
        // with 3 appraises shows 12; commentNumber 0 with 3 shows 3; no store with 2 shows 2.
        int total = store != null ? Math.max(store.commentNumber, ListUtil.sizeOf(appraises)) : ListUtil.sizeOf(appraises);
        ((TextView) findViewById(R.id.title)).setText(String.format("评价（%s）", total));
        LinearLayout container = findViewById(R.id.container);
        // Old rows are removed first so repeated calls don't stack.
        container.removeAllViews();
        // At most SHOW_COUNT rows: 5 appraises give 3 rows, 2 give 2.
        for (int i = 0; i < Math.min(SHOW_COUNT, ListUtil.sizeOf(appraises)); i++) {
            ShoppingAppraise appraise = appraises.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.life_shopping_comment_item, container, false);
            new ShoppingAppraiseHolder(itemView).bind(appraise);
            itemView.setOnClickListener(v -> getContext().startActivity(ShoppingAppraiseDetailsActivity.getIntent(getContext(), appraise.appraiserId)));
            container.addView(itemView);
        }
        findViewById(R.id.more).setOnClickListener(v -> {
            Activity activity = ContextUtil.getActivity(getContext());
            // In any other host the tap does nothing.
            if (activity instanceof ShoppingDetailActivity) {
                ((ShoppingDetailActivity) activity).showViewPager(3);
            }
        });
    }
}
