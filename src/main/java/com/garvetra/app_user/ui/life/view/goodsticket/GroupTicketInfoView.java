/*
 * Fills a group-ticket header from a GoodsTicket: image slider, sale price, title, service text,
 * per-use limit, discount, struck-through original price, remaining buy time and buy tips.
 * `onFinishInflate` binds the child views and marks the line price as struck through. Callers then
 * pass data through `setGoodsTicket`, which stores the ticket in a field. The private helpers
 * `getImages` and `getResidueBuyTime` read that field, so they only give results after it has been
 * set.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.ui.life.model.goodsticket.GroupTicket;
import com.garvetra.app_user.ui.life.view.BuyTipsView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.StringUtil;

import java.util.ArrayList;

public class GroupTicketInfoView extends LinearLayout {

    @BindView(R.id.goodsDetailImageSlider)
    public GoodsDetailImageSlider goodsDetailImageSlider;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.line_price)
    public TextView line_price;
    @BindView(R.id.discount)
    public TextView discount;
    @BindView(R.id.count_down)
    public TextView count_down;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_service_info)
    public TextView tv_service_info;
    @BindView(R.id.tv_limit_info)
    public TextView tv_limit_info;

    @BindView(R.id.buyTipsView)
    public BuyTipsView buyTipsView;

    /**
     * Shared with `getImages` and `getResidueBuyTime`, which read this field instead of taking a
     * parameter.
     */
    private GoodsTicket goodsTicket;

    public GroupTicketInfoView(Context context) {
        super(context);
    }

    public GroupTicketInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding has to wait until inflation has finished, because the bound children do not
        // exist before that. `setGoodsTicket` relies on these fields being non-null.
        ButterKnife.bind(this);

        // 中划线
        line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    public void setGoodsTicket(GoodsTicket goodsTicket) {
        this.goodsTicket = goodsTicket;

        // A null ticket is stored, but every view keeps whatever the previous ticket put there.
        if (goodsTicket == null) {
            return;
        }


        // 设置图片
        goodsDetailImageSlider.setImages(null, getImages());

        // 设置价格
        price.setText(PriceUtil.asPriceFontSize("¥" + goodsTicket.getSalePrice(), 18, 32, 0));

        // 标题
        title.setText(goodsTicket.getName());

        tv_service_info.setText(goodsTicket.getServiceInfo());

        // The use count goes into the "单次可用%s张" pattern. For example, a count of 2 gives "单次可用2张".
        tv_limit_info.setText(String.format("单次可用%s张", goodsTicket.getUseCount()));

        // 设置价格
        GroupTicket groupTicket = goodsTicket.getGroupTicket();
        // With no GroupTicket, the discount and line-price views are not touched, so they keep
        // their earlier text and visibility.
        if (groupTicket != null) {
            String discountStr = groupTicket.getDiscount();
            if (StringUtil.isNotEmpty(discountStr)) {
                discount.setText(discountStr + "折");
                discount.setVisibility(View.VISIBLE);
            } else {
                discount.setVisibility(View.GONE);
            }
            float totalAmount = groupTicket.getTotalAmount();
            // A total of zero or less hides the original price instead of showing a struck-through
            // 0.
            if (totalAmount > 0) {
                line_price.setText(PriceUtil.asPrice(totalAmount));
                line_price.setVisibility(View.VISIBLE);
            } else {
                line_price.setVisibility(View.GONE);
            }
        }

        // 购买剩余时间
        count_down.setText(getResidueBuyTime());

        // 购买提示
        buyTipsView.setGoodsTicket(goodsTicket);
    }

    /**
     * Returns null when there is no ticket or the picture list is empty. Otherwise it wraps each
     * URL in order, and every entry gets the same first argument "1".
     */
    private ArrayList<Images> getImages() {
        if (goodsTicket != null && ListUtil.isNotEmpty(goodsTicket.getPictureList())) {
            ArrayList<Images> data = new ArrayList<>();
            for (String imgUrl : goodsTicket.getPictureList()) {
                data.add(new Images("1", imgUrl));
            }
            return data;
        }
        return null;
    }

    /**
     * 获取剩余时间
     */
    private String getResidueBuyTime() {
        if (goodsTicket != null) {
            long residueBuyTime = goodsTicket.getResidueBuyTime();

            // The value is split in milliseconds. For example, 90,000,000 gives day = 1, hour = 25
            // − 24 = 1 and min = 1500 − 1440 − 60 = 0, so the result is "距结束 1天1小时".
            long day = residueBuyTime / 86400000;
            long hour = residueBuyTime / 3600000 - (day * 24);
            long min = residueBuyTime / 60000 - (day * 24 * 60) - (hour * 60);

            // Anything under one minute, including zero or negative values, falls through and
            // returns null for the countdown view.
            if (day > 0 || hour > 0 || min > 0) {
                StringBuffer sb = new StringBuffer("距结束 ");

                if (day > 0) {
                    sb.append(day + "天");
                }
                if (hour > 0) {
                    sb.append(hour + "小时");
                }
                // Minutes appear only when no days or hours remain. For example, 300,000 ms gives
                // "距结束 5分钟".
                if (day == 0 && hour == 0 && (min > 0)) {
                    sb.append(min + "分钟");
                }
                return sb.toString();
            }
        }

        return null;
    }
}
