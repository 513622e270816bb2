/*
 * Alternative goods-ticket row showing cover, name, selling price, a struck-through underlined
 * price and a discount badge. The constructor binds the fields through ButterKnife and sets the
 * strike-through style once. bind fills the views from a SimpleGoodsTicket on each reuse.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.StringUtil;

import function.data.Bindable;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.SimpleViewHolder;

public class GoodsTicketItem_1ViewHolder extends SimpleViewHolder implements Bindable<SimpleGoodsTicket> {

    @BindView(R.id.goods_img)
    ImageView goodsImg;

    @BindView(R.id.goods_title)
    TextView goodsTitle;

    @BindView(R.id.org_price)
    TextView org_price;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.buy_btn)
    TextView buyBtn;

    @BindView(R.id.discount)
    TextView discount;

    private Context context;

    public GoodsTicketItem_1ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        // setFlags leaves only strike-through and anti-aliasing on this text.
        org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static GoodsTicketItem_1ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.life_goods_ticket_item_1_view, parent, false);
        return new GoodsTicketItem_1ViewHolder(view);
    }

    @Override
    public void bind(SimpleGoodsTicket data) {
        ImageLoader.loadRoundImage(context, goodsImg, data.couponCoverPicture, 10);
        goodsTitle.setText(data.couponName);
        price.setText(PriceUtil.asPrice(data.sellingPrice));
        org_price.setText(PriceUtil.asPrice(data.underlinedPrice));

        // Any non-blank discount shows the badge, "0" included, which gives 0折. A blank discount
        // removes the badge with GONE, so its space collapses.
        if (StringUtil.isNotBlank(data.discount)) {
            discount.setText(data.discount + "折");
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }

    }

}
