/*
 * Shows the store where a goods ticket can be used: logo, name, address, score and how many stores
 * accept it. Tapping it opens the list of those other stores. setGoodsTicketDetail both fills the
 * fields and keeps the detail, because the click handler reads it later. The view stays hidden
 * until a detail with store data arrives. Child views are bound by ButterKnife in onFinishInflate,
 * so setGoodsTicketDetail must only be called after inflation.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.OtherShoppingListActivity;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicketDetail;

import function.utils.ContextUtil;
import function.utils.imageloader.ImageLoader;

/**
 * 可用商户
 */
public class CanUseStoreView extends RelativeLayout {
    @BindView(R.id.iv_image)
    public ImageView iv_image;

    @BindView(R.id.shopping_name)
    public TextView shopping_name;

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.star)
    public TextView star;

    @BindView(R.id.tv_store_num)
    public TextView tv_store_num;

    /**
     * Kept for the click handler; while it is null or lacks store or ticket data, taps do nothing.
     */
    GoodsTicketDetail goodsTicketDetail;

    public CanUseStoreView(Context context) {
        super(context);
    }

    public CanUseStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setGoodsTicketDetail(GoodsTicketDetail goodsTicketDetail) {
        // Hidden first so that a null detail, or one without store data, leaves the view gone,
        // even if an earlier ticket had made it visible.
        setVisibility(GONE);
        this.goodsTicketDetail = goodsTicketDetail;
        if (goodsTicketDetail == null || goodsTicketDetail.storeDetailResponse == null) {
            return;
        }

        Store store = goodsTicketDetail.storeDetailResponse;
        setVisibility(VISIBLE);
        ImageLoader.loadRoundImage(getContext(), iv_image, store.storeLogo, 5);
        shopping_name.setText(store.storeName);
        address.setText(store.contactAddress);
        // For example, otherStoreNumber 3 gives 3店通用.
        tv_store_num.setText(String.format("%s店通用", store.otherStoreNumber));

        star.setText(store.commentStar);
    }

    /**
     * With no id given, ButterKnife binds this handler to the view itself, so a tap anywhere on
     * the view triggers it.
     */
    @OnClick
    public void toOtherShoppingList() {
        Activity activity = ContextUtil.getActivity(getContext());

        // All three parts must be present: the store id and the ticket's builder type go into the
        // intent, with 0 passed as the middle argument.
        if (goodsTicketDetail != null && goodsTicketDetail.storeDetailResponse != null &&
                goodsTicketDetail.goodsTicketResponse != null) {

            activity.startActivity(OtherShoppingListActivity.getIntent(activity,
                    goodsTicketDetail.storeDetailResponse.id,
                    0, goodsTicketDetail.goodsTicketResponse.getBuilderType()));
        }
    }
}
