/*
 * Grid cell for a goods ticket, showing cover, store name, ticket name, selling price, a
 * struck-through underlined price, a discount badge and a buy button. Callers get it from create
 * and may then call hideDiscountView or hideBuyBtnBtn to drop those parts for every later bind.
 * bind fills the rest from a SimpleGoodsTicket. Because the hide choices live in the holder rather
 * than the data, they stay in force when the holder is recycled.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.SimpleGoodsTicket;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.StringUtil;

import function.data.Bindable;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.SimpleViewHolder;

public class GoodsTicketGridViewHolder extends SimpleViewHolder implements Bindable<SimpleGoodsTicket> {
    /**
     * Once true, bind no longer touches the discount view, so a hidden badge is never shown again
     * on rebind.
     */
    private boolean isHideDiscount = false;
    private boolean isHideBuyBtn = false;

    private ImageView image;
    private TextView shoppingName;
    private TextView title;
    private TextView price;
    private TextView orgPrice;
    private TextView discount;
    private View buyBtn;
    private Context context;

    public GoodsTicketGridViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        shoppingName = itemView.findViewById(R.id.shopping_name);
        title = itemView.findViewById(R.id.title);
        price = itemView.findViewById(R.id.price);
        orgPrice = itemView.findViewById(R.id.org_price);
        discount = itemView.findViewById(R.id.discount);
        buyBtn = itemView.findViewById(R.id.buy_btn);

        context = itemView.getContext();

        // Applied once at creation; setFlags leaves only strike-through and anti-aliasing on this
        // text.
        orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void hideDiscountView() {
        isHideDiscount = true;
        this.discount.setVisibility(View.GONE);
    }

    public void hideBuyBtnBtn() {
        isHideBuyBtn = true;
        // bind never changes buyBtn, so once hidden the button stays gone across binds.
        this.buyBtn.setVisibility(View.GONE);
    }

    public static GoodsTicketGridViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_conpon_grid_item, parent, false);
        return new GoodsTicketGridViewHolder(view);
    }

    @Override
    public void bind(SimpleGoodsTicket data) {
        ImageLoader.loadRoundImage(context, image, data.couponCoverPicture, 10);
        shoppingName.setText(data.storeName);
        title.setText(data.couponName);
        price.setText(PriceUtil.asPrice(data.sellingPrice));
        orgPrice.setText(PriceUtil.asPrice(data.underlinedPrice));

        if (!isHideDiscount) {
            // A blank or "0" discount counts as no discount. For example, "8.5" shows 8.5折, while
            // "0" hides the badge.
            if (StringUtil.isNotBlank(data.discount) && !StringUtil.equal("0", data.discount)) {
                discount.setText(data.discount + "折");
                discount.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a
                // discount share the same layout.
                discount.setVisibility(View.INVISIBLE);
            }
        }
    }
}
