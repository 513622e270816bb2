/*
 * A title bar for the goods-details page with a fixed title, a back button that asks the hosting
 * activity to go back, and a share icon. As a NestedScrollView scroll listener, it fades the share
 * icon in as the page scrolls, with alpha equal to scrollY divided by dragMaxHeight. setGoods
 * passes the product to the share view, so it has to run after onFinishInflate has bound the child
 * views.
 */
package com.garvetra.app_user.ui.goods.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.goods.model.Goods;

import function.utils.ContextUtil;
import function.utils.DensityUtil;

public class GoodsDetailTitleBarView extends RelativeLayout implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.center_title)
    public TextView titleView;
    @BindView(R.id.share)
    public GoodsShareView share;

    public Goods goods;
    /**
     * The scroll distance in pixels over which the share icon goes from transparent to opaque.
     */
    private int dragMaxHeight;

    public GoodsDetailTitleBarView(Context context) {
        this(context, null);
    }

    public GoodsDetailTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 100dp converted to pixels for the current screen density; setDragMaxHeight
        // can replace it.
        dragMaxHeight = DensityUtil.dip2px(context, 100.0F);
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        // share is bound only in onFinishInflate, so this needs the view to have been inflated
        // from XML first.
        share.setGoods(goods);
        titleView.setText("商品详情");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // The share icon starts fully transparent and appears only as scrolling raises its alpha.
        share.setAlpha(0.f);
    }

    @OnClick(R.id.back)
    public void onBack() {
        // The context is resolved to an Activity, and when there is none the back tap does
        // nothing.
        Activity activity = ContextUtil.getActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void setDragMaxHeight(int dragMaxHeight) {
        this.dragMaxHeight = dragMaxHeight;
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A zero or negative height skips the update, which keeps the division below from dividing
        // by zero.
        if (dragMaxHeight > 0) {
            // For example, with dragMaxHeight 300 and scrollY 150 the alpha is 0.5; scrollY at or
            // beyond 300 gives 1 or more.
            float progress = (scrollY * 1.0f) / dragMaxHeight;
            share.setAlpha(progress);
        }
    }
}
