/*
 * A bottom action bar for goods details with three buttons: add to cart, open the shopping cart,
 * and buy. The two purchase buttons open the same BuyPopup for the details passed to setData and
 * differ only in the boolean flag they pass. The click handlers read mDetails when clicked, not
 * when registered, so setData can be called at any time before a tap.
 */
package com.garvetra.app_user.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.popup.BuyPopup;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.garvetra.app_user.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_user.ui.goods.view.vh.GoodsDetailsBottomVH;
import com.sytelio.basic.base.BaseLinearLayout;

public class GoodsDetailsBottomView extends BaseLinearLayout<GoodsDetailsBottomVH> {
    /**
     * Null until setData is called; a tap before then passes null to BuyPopup.
     */
    private RSGoodsDetails mDetails;

    public GoodsDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_view_goods_details_bottom;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initEvents() {
        // The handlers are set on the view holder's buttons (mVH, from BaseLinearLayout) during
        // initEvents.
        mVH.tv_add_shop_car.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false as the popup flag; the buy button below opens the same popup with
                // true.
                new XPopup.Builder(getContext()).asCustom(new BuyPopup(getContext(), mDetails, false)).show();
            }
        });

        mVH.tv_shop_car.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCarActivity.start(getContext());
            }
        });

        mVH.tv_buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext()).asCustom(new BuyPopup(getContext(), mDetails, true)).show();
            }
        });
    }

    public void setData(RSGoodsDetails data) {
        mDetails = data;
    }
}
