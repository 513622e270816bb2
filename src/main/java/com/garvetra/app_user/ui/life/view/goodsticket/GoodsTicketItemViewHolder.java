/*
 * List row for a goods ticket, showing cover, name, usage description, usage limit and selling
 * price. create inflates the row, the constructor binds the annotated fields through ButterKnife,
 * and bind fills them from a SimpleGoodsTicket.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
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

import function.data.Bindable;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.SimpleViewHolder;

public class GoodsTicketItemViewHolder extends SimpleViewHolder implements Bindable<SimpleGoodsTicket> {

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     */
    @BindView(R.id.goods_img)
    ImageView goodsImg;

    @BindView(R.id.goods_title)
    TextView goodsTitle;

    @BindView(R.id.tv_service_info)
    TextView serviceInfo;

    @BindView(R.id.tv_limit_info)
    TextView limitInfo;

    @BindView(R.id.price)
    TextView price;

    /**
     * Bound, but bind leaves it unchanged.
     */
    @BindView(R.id.buy_btn)
    TextView buyBtn;

    private Context context;

    public GoodsTicketItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public static GoodsTicketItemViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.life_goods_ticket_item_view, parent, false);
        return new GoodsTicketItemViewHolder(view);
    }

    @Override
    public void bind(SimpleGoodsTicket data) {
        ImageLoader.loadRoundImage(context, goodsImg, data.couponCoverPicture, 10);
        goodsTitle.setText(data.couponName);
        serviceInfo.setText(data.useDescription);
        limitInfo.setText(data.couponName);
        price.setText(PriceUtil.asPrice(data.sellingPrice));

        // This is the text the limit view finally shows; for example, useCount 2 gives 单次可用2张.
        limitInfo.setText(String.format("单次可用%s张", data.useCount));
    }

}
