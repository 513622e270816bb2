/*
 * Fills a cash-voucher info block from one GoodsTicket. It shows the first picture, a "sale price
 * for face value" title, the selling price, a struck-through face value, and service and
 * usage-limit text, and it passes the ticket on to BuyTipsView for the purchase tips. Views are
 * bound in onFinishInflate, where the strike-through style is also set once, so setGoodsTicket
 * works only after inflation.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.ui.life.view.BuyTipsView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;

import function.utils.imageloader.ImageLoader;

import java.util.List;

/**
 * 代金券信息显示
 */
public class CashTicketInfoView extends RelativeLayout {
    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.tv_service_info)
    public TextView tv_service_info;

    @BindView(R.id.tv_limit_info)
    public TextView tv_limit_info;

    @BindView(R.id.price)
    public TextView price;

    @BindView(R.id.org_price)
    public TextView orgPrice;

    @BindView(R.id.buyTipsView)
    public BuyTipsView buyTipsView;

    private GoodsTicket goodsTicket;

    public CashTicketInfoView(Context context) {
        super(context);
    }

    public CashTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // setFlags replaces the paint's flags with just these two, giving struck-through,
        // anti-aliased text for the face value.
        orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void setGoodsTicket(GoodsTicket goodsTicket) {
        this.goodsTicket = goodsTicket;
        // A null ticket leaves whatever was shown before untouched.
        if (goodsTicket == null) return;

        List<String> images = goodsTicket.getPictureList();
        // With no pictures, the image view keeps its previous content.
        if (ListUtil.isNotEmpty(images)) {
            ImageLoader.loadRoundImage(getContext(), image, images.get(0), 4);
        }

        // A sale price of 50 and a deduction of 100 give the title 50元代100元.
        title.setText(String.format("%s元代%s元", goodsTicket.getSalePrice(), goodsTicket.getDeductionAmount()));
        price.setText(PriceUtil.asPrice(goodsTicket.getSalePrice()));
        tv_service_info.setText(goodsTicket.getServiceInfo());
        tv_limit_info.setText(String.format("单次可用%s张", goodsTicket.getUseCount()));
        // The deduction amount appears as the struck-through original price beside the selling
        // price.
        orgPrice.setText(PriceUtil.asPrice(goodsTicket.getDeductionAmount()));

        buyTipsView.setGoodsTicket(goodsTicket);
    }

}
